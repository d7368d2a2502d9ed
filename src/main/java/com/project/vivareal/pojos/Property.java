/*
 * Holds every attribute of a listing, moves it between Android components as a Parcelable, and
 * derives display strings from its raw fields. The Parcel constructor and writeToParcel walk the
 * fields in exactly the same order and with matching types: strings, then booleans as bytes, ints,
 * doubles, longs, lists, nested parcelables and finally the account config map. The derived
 * getters choose between single values and from/to ranges by the developmentUnit flag, and build
 * addresses and titles with joinNotEmpty, which drops blank parts. Identity rests on propertyId
 * alone, so collections and lookups treat listings with the same id as one.
 */
package com.project.vivareal.pojos;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.project.vivareal.core.common.FormatMoneyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A listing as the legacy screens show it. Two properties are equal when their ids are equal.
 * Development listings carry from/to ranges, other listings single values.
 */
public class Property implements Parcelable {

    /**
     * Android uses this to rebuild listings from a Parcel. The Parcel constructor also uses it to
     * rebuild the nested similarListings, so a listing's similar listings are themselves full
     * Property objects parceled recursively.
     */
    public static final Parcelable.Creator<Property> CREATOR = new Parcelable.Creator<Property>() {
        @Override
        public Property createFromParcel(Parcel in) {
            return new Property(in);
        }

        @Override
        public Property[] newArray(int size) {
            return new Property[size];
        }
    };

    /**
     * The only field read by equals and hashCode. Two listings with the same id count as the same
     * listing even if every other field differs.
     */
    private String propertyId;
    private String siteUrl;
    private String title;
    private String externalId;
    private String listingStatus;
    private String publicationType;
    private String updatedAt;
    private String listingType;
    private String description;
    private String constructionStatus;
    private String projectName;
    private String projectUrlLogo;
    private String legend;
    private String businessId;
    private String iptu;
    private String condominiumPrice;
    private String rentPeriod;
    private String propertyTypeName;
    private String propertyTypeId;
    private String locationId;
    private String countryName;
    private String cityName;
    private String neighborhoodName;
    private String zoneName;
    private String stateName;
    private String street;
    private String streetNumber;
    private String precisionOfLocation;
    private String contactPhoneNumber;
    private String contactCellPhoneNumber;
    private String contactName;
    /**
     * Fallback id returned by getAccountLegacy when the metadata carries no legacy advertiser id.
     */
    private String account;
    private String accountLicenseNumber;
    private String accountName;
    private String accountLogo;
    private String leadId;
    /**
     * Boolean flags travel through the Parcel as single bytes: 1 for true, 0 for false.
     */
    private boolean showAddress;
    private boolean priceVisible;
    /**
     * Switches the derived getters. When it is true, prices come from priceFrom and the room,
     * garage and bathroom texts come from the from/to pairs; when it is false, the single-value
     * fields are used instead.
     */
    private boolean developmentUnit;
    private boolean saved;
    private boolean contacted;
    private boolean feedbackGiven;
    private boolean deleted;
    /**
     * The single area value sits beside the areaFrom/areaTo range. All three are parceled, but no
     * derived text in this class reads them.
     */
    private int area;
    private int areaFrom;
    private int areaTo;
    private int parkingSpotsFrom;
    private int parkingSpotsTo;
    private int roomsFrom;
    private int roomsTo;
    private int bathroomsFrom;
    /**
     * Upper bound paired with bathroomsFrom in getBathroomsText; the pair is used only for
     * development listings.
     */
    private int bathroomsUpTo;
    /**
     * Single-value counterpart of parkingSpotsFrom/parkingSpotsTo. getGaragesText picks one or the
     * other by developmentUnit.
     */
    private int garages;
    private int rooms;
    private int bathrooms;
    /**
     * Numeric fields are primitives, so a value never set reads as 0, not null. The price getters
     * cannot tell a missing price from a zero price.
     */
    private double salePrice;
    private double priceFrom;
    private double priceTo;
    private double rentPrice;
    private double latitude;
    private double longitude;
    private long savedDate;
    private long contactDate;
    private List<String> images;
    private List<String> additionalFeatures;
    private List<DevelopmentUnitGroup> developmentUnitGroupList;
    private List<Property> similarListings;
    private Promotion promotion;
    private PropertyMetadata metadata;
    /**
     * May be null. The parceling code writes -1 for a null map and the real size otherwise, so a
     * null map and an empty map both survive a round trip distinctly.
     */
    private Map<String, Boolean> accountConfig;

    /**
     * Leaves every object field null, numbers at 0 and flags false. Callers fill the listing
     * through the setters.
     */
    public Property() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A single extra, missing or
     * swapped read shifts every later value and corrupts the rest of the listing.
     */
    protected Property(Parcel in) {
        propertyId = in.readString();
        siteUrl = in.readString();
        title = in.readString();
        externalId = in.readString();
        listingStatus = in.readString();
        publicationType = in.readString();
        updatedAt = in.readString();
        listingType = in.readString();
        description = in.readString();
        constructionStatus = in.readString();
        projectName = in.readString();
        projectUrlLogo = in.readString();
        legend = in.readString();
        businessId = in.readString();
        iptu = in.readString();
        condominiumPrice = in.readString();
        rentPeriod = in.readString();
        propertyTypeName = in.readString();
        propertyTypeId = in.readString();
        locationId = in.readString();
        countryName = in.readString();
        cityName = in.readString();
        neighborhoodName = in.readString();
        zoneName = in.readString();
        stateName = in.readString();
        street = in.readString();
        streetNumber = in.readString();
        precisionOfLocation = in.readString();
        contactPhoneNumber = in.readString();
        contactCellPhoneNumber = in.readString();
        contactName = in.readString();
        account = in.readString();
        accountLicenseNumber = in.readString();
        accountName = in.readString();
        accountLogo = in.readString();
        leadId = in.readString();
        // Any nonzero byte reads as true, matching the 1/0 bytes that writeToParcel writes.
        showAddress = in.readByte() != 0;
        priceVisible = in.readByte() != 0;
        developmentUnit = in.readByte() != 0;
        saved = in.readByte() != 0;
        contacted = in.readByte() != 0;
        feedbackGiven = in.readByte() != 0;
        deleted = in.readByte() != 0;
        area = in.readInt();
        areaFrom = in.readInt();
        areaTo = in.readInt();
        parkingSpotsFrom = in.readInt();
        parkingSpotsTo = in.readInt();
        roomsFrom = in.readInt();
        roomsTo = in.readInt();
        bathroomsFrom = in.readInt();
        bathroomsUpTo = in.readInt();
        garages = in.readInt();
        rooms = in.readInt();
        bathrooms = in.readInt();
        salePrice = in.readDouble();
        priceFrom = in.readDouble();
        priceTo = in.readDouble();
        rentPrice = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        savedDate = in.readLong();
        contactDate = in.readLong();
        // createStringArrayList returns null when writeStringList wrote a null list, so images and
        // additionalFeatures can come back null just as they were.
        images = in.createStringArrayList();
        additionalFeatures = in.createStringArrayList();
        developmentUnitGroupList = in.createTypedArrayList(DevelopmentUnitGroup.CREATOR);
        // Nested listings are rebuilt through this class's own CREATOR, which in turn reads their
        // own similarListings.
        similarListings = in.createTypedArrayList(CREATOR);
        // The class loader of the nested type lets readParcelable find that type's CREATOR. A null
        // written by writeParcelable comes back as null.
        promotion = in.readParcelable(Promotion.class.getClassLoader());
        metadata = in.readParcelable(PropertyMetadata.class.getClassLoader());
        // A count of -1 leaves accountConfig null. A count of 0 yields an empty map. For example,
        // a map holding only key "a" mapped to true arrives as 1, "a", then byte 1.
        int configSize = in.readInt();
        if (configSize >= 0) {
            accountConfig = new HashMap<>();
            for (int i = 0; i < configSize; i++) {
                // Each entry is read as the key string and then its flag byte, in the order
                // writeToParcel wrote them.
                accountConfig.put(in.readString(), in.readByte() != 0);
            }
        }
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them. Any field added to the
     * class must be added to both places at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(propertyId);
        dest.writeString(siteUrl);
        dest.writeString(title);
        dest.writeString(externalId);
        dest.writeString(listingStatus);
        dest.writeString(publicationType);
        dest.writeString(updatedAt);
        dest.writeString(listingType);
        dest.writeString(description);
        dest.writeString(constructionStatus);
        dest.writeString(projectName);
        dest.writeString(projectUrlLogo);
        dest.writeString(legend);
        dest.writeString(businessId);
        dest.writeString(iptu);
        dest.writeString(condominiumPrice);
        dest.writeString(rentPeriod);
        dest.writeString(propertyTypeName);
        dest.writeString(propertyTypeId);
        dest.writeString(locationId);
        dest.writeString(countryName);
        dest.writeString(cityName);
        dest.writeString(neighborhoodName);
        dest.writeString(zoneName);
        dest.writeString(stateName);
        dest.writeString(street);
        dest.writeString(streetNumber);
        dest.writeString(precisionOfLocation);
        dest.writeString(contactPhoneNumber);
        dest.writeString(contactCellPhoneNumber);
        dest.writeString(contactName);
        dest.writeString(account);
        dest.writeString(accountLicenseNumber);
        dest.writeString(accountName);
        dest.writeString(accountLogo);
        dest.writeString(leadId);
        // Booleans become a single byte of 1 or 0 because the constructor reads them back with
        // readByte.
        dest.writeByte((byte) (showAddress ? 1 : 0));
        dest.writeByte((byte) (priceVisible ? 1 : 0));
        dest.writeByte((byte) (developmentUnit ? 1 : 0));
        dest.writeByte((byte) (saved ? 1 : 0));
        dest.writeByte((byte) (contacted ? 1 : 0));
        dest.writeByte((byte) (feedbackGiven ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeInt(area);
        dest.writeInt(areaFrom);
        dest.writeInt(areaTo);
        dest.writeInt(parkingSpotsFrom);
        dest.writeInt(parkingSpotsTo);
        dest.writeInt(roomsFrom);
        dest.writeInt(roomsTo);
        dest.writeInt(bathroomsFrom);
        dest.writeInt(bathroomsUpTo);
        dest.writeInt(garages);
        dest.writeInt(rooms);
        dest.writeInt(bathrooms);
        dest.writeDouble(salePrice);
        dest.writeDouble(priceFrom);
        dest.writeDouble(priceTo);
        dest.writeDouble(rentPrice);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(savedDate);
        dest.writeLong(contactDate);
        // Lists may be null; writeStringList and writeTypedList record that, so the constructor
        // recreates null rather than an empty list.
        dest.writeStringList(images);
        dest.writeStringList(additionalFeatures);
        dest.writeTypedList(developmentUnitGroupList);
        dest.writeTypedList(similarListings);
        // writeParcelable handles a null promotion or metadata by writing a null marker, which
        // readParcelable turns back into null.
        dest.writeParcelable(promotion, flags);
        dest.writeParcelable(metadata, flags);
        // -1 marks a null map so the constructor can leave the field null; otherwise the entry
        // count comes first so the reader knows how many key/flag pairs follow.
        dest.writeInt(accountConfig == null ? -1 : accountConfig.size());
        if (accountConfig != null) {
            for (Map.Entry<String, Boolean> entry : accountConfig.entrySet()) {
                dest.writeString(entry.getKey());
                // A null Boolean value is written as 0 and therefore reads back as false, so after
                // a round trip the map never holds null values.
                dest.writeByte((byte) (Boolean.TRUE.equals(entry.getValue()) ? 1 : 0));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getListingStatus() {
        return listingStatus;
    }

    public void setListingStatus(String listingStatus) {
        this.listingStatus = listingStatus;
    }

    public String getPublicationType() {
        return publicationType;
    }

    public void setPublicationType(String publicationType) {
        this.publicationType = publicationType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getListingType() {
        return listingType;
    }

    public void setListingType(String listingType) {
        this.listingType = listingType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getConstructionStatus() {
        return constructionStatus;
    }

    public void setConstructionStatus(String constructionStatus) {
        this.constructionStatus = constructionStatus;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectUrlLogo() {
        return projectUrlLogo;
    }

    public void setProjectUrlLogo(String projectUrlLogo) {
        this.projectUrlLogo = projectUrlLogo;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getIptu() {
        return iptu;
    }

    public void setIptu(String iptu) {
        this.iptu = iptu;
    }

    public String getCondominiumPrice() {
        return condominiumPrice;
    }

    public void setCondominiumPrice(String condominiumPrice) {
        this.condominiumPrice = condominiumPrice;
    }

    public String getRentPeriod() {
        return rentPeriod;
    }

    public void setRentPeriod(String rentPeriod) {
        this.rentPeriod = rentPeriod;
    }

    public String getPropertyTypeName() {
        return propertyTypeName;
    }

    public void setPropertyTypeName(String propertyTypeName) {
        this.propertyTypeName = propertyTypeName;
    }

    public String getPropertyTypeId() {
        return propertyTypeId;
    }

    public void setPropertyTypeId(String propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNeighborhoodName() {
        return neighborhoodName;
    }

    public void setNeighborhoodName(String neighborhoodName) {
        this.neighborhoodName = neighborhoodName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getPrecisionOfLocation() {
        return precisionOfLocation;
    }

    public void setPrecisionOfLocation(String precisionOfLocation) {
        this.precisionOfLocation = precisionOfLocation;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getContactCellPhoneNumber() {
        return contactCellPhoneNumber;
    }

    public void setContactCellPhoneNumber(String contactCellPhoneNumber) {
        this.contactCellPhoneNumber = contactCellPhoneNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountLicenseNumber() {
        return accountLicenseNumber;
    }

    public void setAccountLicenseNumber(String accountLicenseNumber) {
        this.accountLicenseNumber = accountLicenseNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountLogo() {
        return accountLogo;
    }

    public void setAccountLogo(String accountLogo) {
        this.accountLogo = accountLogo;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public boolean isPriceVisible() {
        return priceVisible;
    }

    public void setPriceVisible(boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    public boolean isDevelopmentUnit() {
        return developmentUnit;
    }

    public void setDevelopmentUnit(boolean developmentUnit) {
        this.developmentUnit = developmentUnit;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isContacted() {
        return contacted;
    }

    public void setContacted(boolean contacted) {
        this.contacted = contacted;
    }

    public boolean isFeedbackGiven() {
        return feedbackGiven;
    }

    public void setFeedbackGiven(boolean feedbackGiven) {
        this.feedbackGiven = feedbackGiven;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getAreaFrom() {
        return areaFrom;
    }

    public void setAreaFrom(int areaFrom) {
        this.areaFrom = areaFrom;
    }

    public int getAreaTo() {
        return areaTo;
    }

    public void setAreaTo(int areaTo) {
        this.areaTo = areaTo;
    }

    public int getParkingSpotsFrom() {
        return parkingSpotsFrom;
    }

    public void setParkingSpotsFrom(int parkingSpotsFrom) {
        this.parkingSpotsFrom = parkingSpotsFrom;
    }

    public int getParkingSpotsTo() {
        return parkingSpotsTo;
    }

    public void setParkingSpotsTo(int parkingSpotsTo) {
        this.parkingSpotsTo = parkingSpotsTo;
    }

    public int getRoomsFrom() {
        return roomsFrom;
    }

    public void setRoomsFrom(int roomsFrom) {
        this.roomsFrom = roomsFrom;
    }

    public int getRoomsTo() {
        return roomsTo;
    }

    public void setRoomsTo(int roomsTo) {
        this.roomsTo = roomsTo;
    }

    public int getBathroomsFrom() {
        return bathroomsFrom;
    }

    public void setBathroomsFrom(int bathroomsFrom) {
        this.bathroomsFrom = bathroomsFrom;
    }

    public int getBathroomsUpTo() {
        return bathroomsUpTo;
    }

    public void setBathroomsUpTo(int bathroomsUpTo) {
        this.bathroomsUpTo = bathroomsUpTo;
    }

    public int getGarages() {
        return garages;
    }

    public void setGarages(int garages) {
        this.garages = garages;
    }

    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public int getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(int bathrooms) {
        this.bathrooms = bathrooms;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getPriceFrom() {
        return priceFrom;
    }

    public void setPriceFrom(double priceFrom) {
        this.priceFrom = priceFrom;
    }

    public double getPriceTo() {
        return priceTo;
    }

    public void setPriceTo(double priceTo) {
        this.priceTo = priceTo;
    }

    public double getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(double rentPrice) {
        this.rentPrice = rentPrice;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(long savedDate) {
        this.savedDate = savedDate;
    }

    public long getContactDate() {
        return contactDate;
    }

    public void setContactDate(long contactDate) {
        this.contactDate = contactDate;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getAdditionalFeatures() {
        return additionalFeatures;
    }

    public void setAdditionalFeatures(List<String> additionalFeatures) {
        this.additionalFeatures = additionalFeatures;
    }

    public List<DevelopmentUnitGroup> getDevelopmentUnitGroupList() {
        return developmentUnitGroupList;
    }

    public void setDevelopmentUnitGroupList(List<DevelopmentUnitGroup> developmentUnitGroupList) {
        this.developmentUnitGroupList = developmentUnitGroupList;
    }

    public List<Property> getSimilarListings() {
        return similarListings;
    }

    public void setSimilarListings(List<Property> similarListings) {
        this.similarListings = similarListings;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public PropertyMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(PropertyMetadata metadata) {
        this.metadata = metadata;
    }

    public Map<String, Boolean> getAccountConfig() {
        return accountConfig;
    }

    public void setAccountConfig(Map<String, Boolean> accountConfig) {
        this.accountConfig = accountConfig;
    }

    public boolean getPriceVisible() {
        return priceVisible;
    }

    /**
     * A null image list counts as 0 images, so callers need no null check.
     */
    public int getNumImages() {
        return images == null ? 0 : images.size();
    }

    /**
     * The advertiser's id in the legacy systems, or the account id when it has none.
     */
    public String getAccountLegacy() {
        // An empty legacy id counts as missing, just like a null one. Without metadata, or with a
        // blank id, the raw account field is returned, and that may itself be null.
        if (metadata != null && !TextUtils.isEmpty(metadata.getLegacyAdvertiserId())) {
            return metadata.getLegacyAdvertiserId();
        }
        return account;
    }

    /**
     * The sale price for a sale, else the rent; a development shows its lowest price.
     */
    public double getDoublePriceValue(boolean isSale) {
        // For a development the isSale argument is ignored. For example, with priceFrom 300000,
        // salePrice 0 and rentPrice 0, both getDoublePriceValue(true) and
        // getDoublePriceValue(false) return 300000.
        if (developmentUnit) {
            return priceFrom;
        }
        return isSale ? salePrice : rentPrice;
    }

    public String getPriceValue(boolean isSale) {
        // Formats whichever value getDoublePriceValue picked. There is no check for 0 here, so an
        // unset price is still handed to the formatter.
        return FormatMoneyUtil.formatMoney(getDoublePriceValue(isSale));
    }

    /**
     * Uses the title when it is non-empty. Otherwise it joins the type name and neighborhood,
     * dropping blank parts: type "Apartamento" with no neighborhood gives "Apartamento", and with
     * both missing the result is "".
     */
    public String getMainTitle(Context context) {
        return TextUtils.isEmpty(title) ? joinNotEmpty(", ", propertyTypeName, neighborhoodName) : title;
    }

    /**
     * Prefers the project name. When that is blank it falls back through getMainTitle, that is, to
     * the title and then to the type plus neighborhood.
     */
    public String getDevelopmentMainTitle(Context context) {
        return TextUtils.isEmpty(projectName) ? getMainTitle(context) : projectName;
    }

    /**
     * Neighborhood "Centro" with city "Campinas" gives "Centro, Campinas". A missing city gives
     * just "Centro", with no trailing separator.
     */
    public String getNeighborhoodAndCity() {
        return joinNotEmpty(", ", neighborhoodName, cityName);
    }

    /**
     * Street and number, then neighborhood; empty parts are left out.
     */
    public String getAddress() {
        // The inner join runs first. With street "Rua A", no number and neighborhood "Centro", the
        // inner join gives "Rua A" and the result is "Rua A - Centro". With no street and no
        // number, the empty inner result is dropped and only "Centro" remains.
        return joinNotEmpty(" - ", joinNotEmpty(", ", street, streetNumber), neighborhoodName);
    }

    /**
     * For example "Rua A, 10 - Centro, Campinas - SP".
     */
    public String getFormattedFullAddress() {
        // Each inner join collapses to "" when all its parts are blank, and the outer join then
        // drops it. For example, no street or number with "Centro", "Campinas" and "SP" gives
        // "Centro, Campinas - SP".
        return joinNotEmpty(" - ", joinNotEmpty(", ", street, streetNumber),
                joinNotEmpty(", ", neighborhoodName, cityName), stateName);
    }

    /**
     * For a development, roomsFrom/roomsTo are used; otherwise the single rooms count. See
     * rangeText.
     */
    public String getRoomsText() {
        return rangeText(rooms, roomsFrom, roomsTo);
    }

    public String getGaragesText() {
        return rangeText(garages, parkingSpotsFrom, parkingSpotsTo);
    }

    public String getBathroomsText() {
        return rangeText(bathrooms, bathroomsFrom, bathroomsUpTo);
    }

    /**
     * A development gives "from a to" when its range is open, other listings their single value.
     */
    private String rangeText(int value, int from, int to) {
        // A non-development listing always gets its single value, even when it is 0, which yields
        // "0".
        if (!developmentUnit) {
            return String.valueOf(value);
        }
        // Equal bounds collapse to one number: from 3 and to 3 give "3", while from 2 and to 3
        // give "2 a 3". Bounds left at 0 on a development give "0".
        return from == to ? String.valueOf(from) : from + " a " + to;
    }

    /**
     * Keeps only parts that are neither null nor "", so separators appear only between present
     * parts. When every part is blank, TextUtils.join over the empty list returns "".
     */
    private static String joinNotEmpty(String separator, String... parts) {
        List<String> present = new ArrayList<>();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                present.add(part);
            }
        }
        return TextUtils.join(separator, present);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal to itself without comparing ids.
        if (this == other) {
            return true;
        }
        // null and objects of other types are never equal to a listing. Subclasses of Property
        // pass this check.
        if (!(other instanceof Property)) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal, so two listings that both lack an id
        // compare equal.
        return TextUtils.equals(propertyId, ((Property) other).propertyId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0. Equal ids give equal hashes, which keeps hashCode consistent with
        // equals.
        return propertyId == null ? 0 : propertyId.hashCode();
    }
}
