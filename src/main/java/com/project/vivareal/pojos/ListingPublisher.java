/*
 * Mirrors the nested response of one listing. The top level joins the listing's URL, the listing
 * itself, its unit types as Child, its publisher and its recommendations. No nested type has
 * setters or constructors, so values come only from reflection-based parsing, and any field the
 * response lacks stays null, or false for showPrice. Child reuses PricingInfo from here, and
 * Period gives the word shown after a rent price. The getters return the stored lists, so a caller
 * that changes a list changes the parsed data itself.
 */
package com.project.vivareal.pojos;

import com.project.vivareal.core.enums.BusinessType;
import com.project.vivareal.core.enums.DisplayAddress;
import com.project.vivareal.core.enums.ListingType;
import com.project.vivareal.core.enums.UnityType;

import java.util.List;
import java.util.Map;

/**
 * A listing with its publisher, as the legacy listing API sends it; ListingPropertyDeserializer
 * flattens it into a Property.
 */
public class ListingPublisher {
    /**
     * The page address is reached through url.link.href, and any step of that chain may be null.
     */
    private Url url;
    private Listing listing;
    /**
     * Holds the unit types of a development. Each one has its own measures, images and prices.
     */
    private List<Child> children;
    private Publisher publisher;
    private List<Recommendation> recommendations;

    public Url getUrl() {
        return url;
    }

    public Listing getListing() {
        return listing;
    }

    public List<Child> getChildren() {
        return children;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    /**
     * Rent periods, with the word the screens show after the price.
     */
    public enum Period {
        DAILY("dia"),
        WEEKLY("semana"),
        MONTHLY("mês"),
        YEARLY("ano");

        /**
         * Fixed per constant when the enum is loaded.
         */
        private final String description;

        Period(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Wraps one Link, which matches the url, link, href nesting of the response.
     */
    public static class Url {
        private Link link;

        public Link getLink() {
            return link;
        }
    }

    /**
     * Inside ListingPublisher, the name Link means this nested class, not pojos.Link, so Url.link
     * only ever has href and no rel.
     */
    public static class Link {
        private String href;

        public String getHref() {
            return href;
        }
    }

    /**
     * The listing itself. Areas, rooms and parking spaces are lists, so one listing can carry
     * several values. Prices come as a list of PricingInfo, each with its own business type and
     * period.
     */
    public static class Listing {
        private String id;
        private List<String> amenities;
        private String title;
        private String externalId;
        private String listingStatus;
        private DisplayAddress displayAddress;
        private String publicationType;
        private boolean showPrice;
        /**
         * Kept as the raw text received, and no date is parsed here.
         */
        private String updatedAt;
        private ListingType listingType;
        private String description;
        private String constructionStatus;
        private String logoUrl;
        /**
         * Integer here, while Child holds areas as Float.
         */
        private List<Integer> usableAreas;
        private List<Integer> parkingSpaces;
        private List<Integer> bedrooms;
        private List<Integer> bathrooms;
        private List<PricingInfo> pricingInfos;
        private List<UnityType> unitTypes;
        private Address address;
        private List<String> images;
        private Contact contact;
        private List<ListingPromotion> promotions;

        public String getId() {
            return id;
        }

        public List<String> getAmenities() {
            return amenities;
        }

        public String getTitle() {
            return title;
        }

        public String getExternalId() {
            return externalId;
        }

        public String getListingStatus() {
            return listingStatus;
        }

        public DisplayAddress getDisplayAddress() {
            return displayAddress;
        }

        public String getPublicationType() {
            return publicationType;
        }

        public boolean getShowPrice() {
            return showPrice;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public ListingType getListingType() {
            return listingType;
        }

        public String getDescription() {
            return description;
        }

        public String getConstructionStatus() {
            return constructionStatus;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public List<Integer> getUsableAreas() {
            return usableAreas;
        }

        public List<Integer> getParkingSpaces() {
            return parkingSpaces;
        }

        public List<Integer> getBedrooms() {
            return bedrooms;
        }

        public List<Integer> getBathrooms() {
            return bathrooms;
        }

        public List<PricingInfo> getPricingInfos() {
            return pricingInfos;
        }

        public List<UnityType> getUnitTypes() {
            return unitTypes;
        }

        public Address getAddress() {
            return address;
        }

        public List<String> getImages() {
            return images;
        }

        public Contact getContact() {
            return contact;
        }

        public List<ListingPromotion> getPromotions() {
            return promotions;
        }
    }

    /**
     * Every part is text, streetNumber included, so values are passed on exactly as received.
     */
    public static class Address {
        private String locationId;
        private String country;
        private String city;
        private String neighborhood;
        private String zone;
        private String state;
        private String street;
        private String streetNumber;
        /**
         * May be null, and so may its location, so coordinates need checks at both levels.
         */
        private GeoLocation geoLocation;

        public String getLocationId() {
            return locationId;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public String getNeighborhood() {
            return neighborhood;
        }

        public String getZone() {
            return zone;
        }

        public String getState() {
            return state;
        }

        public String getStreet() {
            return street;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public GeoLocation getGeoLocation() {
            return geoLocation;
        }
    }

    public static class GeoLocation {
        /**
         * Raw text, not turned into any enum.
         */
        private String precision;
        private Location location;

        public String getPrecision() {
            return precision;
        }

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        /**
         * Boxed Doubles stay null when missing instead of becoming 0.0. Unboxing a null one into a
         * double throws NullPointerException.
         */
        private Double lat;
        private Double lon;

        public Double getLat() {
            return lat;
        }

        public Double getLon() {
            return lon;
        }
    }

    /**
     * The price, the yearly IPTU and the monthly condo fee are text, so nothing here converts them
     * to numbers. If the period is null, calling getDescription on it throws.
     */
    public static class PricingInfo {
        private String price;
        private BusinessType businessType;
        private String yearlyIptu;
        private String monthlyCondoFee;
        private Period period;

        public String getPrice() {
            return price;
        }

        public BusinessType getBusinessType() {
            return businessType;
        }

        public String getYearlyIptu() {
            return yearlyIptu;
        }

        public String getMonthlyCondoFee() {
            return monthlyCondoFee;
        }

        public Period getPeriod() {
            return period;
        }
    }

    public static class Contact {
        /**
         * Phone numbers are kept as text, in the order received.
         */
        private List<String> phones;

        public List<String> getPhones() {
            return phones;
        }
    }

    public static class Publisher {
        private String id;
        private String licenseNumber;
        private String name;
        /**
         * Map.get returns null for a key that is absent, so unboxing that result straight into a
         * boolean throws NullPointerException.
         */
        private Map<String, Boolean> config;
        /**
         * Separate from Listing.logoUrl, so the publisher's logo and the listing's logo can
         * differ.
         */
        private String logoUrl;

        public String getId() {
            return id;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getName() {
            return name;
        }

        public Map<String, Boolean> getConfig() {
            return config;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
