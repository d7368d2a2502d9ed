/*
 * Holds one search location, either a resolved place with a location id and a level code or a bare
 * map point, together with its bounding box, zoom, radius and listing count. It is Serializable,
 * and LOCATION_EXTRA names the key for passing it as an extra. Display text depends on the level
 * code: getName and getSubTitle switch on it, and getSubTitle stores what it builds. toAddress
 * converts the location into the domain Address entity, replacing some null strings with empty
 * ones.
 */
package com.project.vivareal.pojos;

import com.jalderex.core.domain.entity.listing.Point;

import java.io.Serializable;
import java.util.List;

public class SearchLocation implements Serializable {

    public static final String LOCATION_EXTRA = "search_location";

    private String address;
    private String city;
    private String country;
    private String neighborhood;
    private String state;
    private boolean isCurrentSearch;

    private String stateAbbreviation;
    private String street;
    private String type;
    private String url;
    private String zone;
    private float zoom;

    private double northeastLatitude;
    private double northeastLongitude;
    private double southwestLatitude;
    private double southwestLongitude;
    private String locationId;
    private String name;
    /**
     * Level code such as NBH, PPL or STR; it selects how getName and getSubTitle build their text.
     */
    private String level;

    private long listingsCount;
    private List<Link> links;
    private int radius;
    /**
     * New instances start marked as recent until setIsRecent changes it.
     */
    private boolean isRecent = true;

    private double longitude;
    private double latitude;

    /**
     * Filled lazily by getSubTitle; once non-empty it is returned as is and not rebuilt from the
     * other fields.
     */
    private String subTitle;

    public SearchLocation() {
    }

    /**
     * Constructors that take no location id produce locations for which isMapLocation is true.
     */
    public SearchLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public SearchLocation(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public SearchLocation(double latitude, double longitude, String locationId, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationId = locationId;
        this.name = name;
    }

    public SearchLocation(String locationId) {
        this.locationId = locationId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public long getListingsCount() {
        return listingsCount;
    }

    public void setListingsCount(long listingsCount) {
        this.listingsCount = listingsCount;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        // For street-level entries the address replaces the name, so a STR entry with a null
        // address yields null even when name is set.
        if (level != null && level.equals("STR")) {
            return getAddress();
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public double getNortheastLatitude() {
        return northeastLatitude;
    }

    public void setNortheastLatitude(double northeastLatitude) {
        this.northeastLatitude = northeastLatitude;
    }

    public double getNortheastLongitude() {
        return northeastLongitude;
    }

    public void setNortheastLongitude(double northeastLongitude) {
        this.northeastLongitude = northeastLongitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public double getSouthwestLatitude() {
        return southwestLatitude;
    }

    public void setSouthwestLatitude(double southwestLatitude) {
        this.southwestLatitude = southwestLatitude;
    }

    public double getSouthwestLongitude() {
        return southwestLongitude;
    }

    public void setSouthwestLongitude(double southwestLongitude) {
        this.southwestLongitude = southwestLongitude;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateAbbreviation() {
        return stateAbbreviation;
    }

    public void setStateAbbreviation(String stateAbbreviation) {
        this.stateAbbreviation = stateAbbreviation;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getSubTitle() {
        // Builds text only when no subtitle is stored yet and then keeps it, so later changes to
        // city, state or street show only after setSubTitle resets the field to null or empty.
        if (this.subTitle == null || this.subTitle.equals("")) {
            if (this.level != null) {
                switch (this.level) {
                    case "NBH":
                        // A neighborhood with city Campinas and state SP yields "Campinas, SP"; a
                        // null field is formatted as the text null.
                        this.subTitle = String.format("%s, %s", getCity(), getState());
                        break;
                    case "PPL":
                        // Cities show only the state.
                        this.subTitle = String.format("%s", getState());
                        break;
                    case "STR":
                        // Street level builds the text from the street, neighborhood and city.
                        this.subTitle = String.format("%s, %s, %s", getStreet(), getNeighborhood(), getCity(), getState());
                        break;
                }
            }
        }
        // Stays null or empty when the level is null or is not one of the three handled codes.
        return this.subTitle;
    }

    public void setSubTitle(String subtitle) {
        this.subTitle = subtitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public Boolean isMapLocation() {
        // A location counts as a map point when its location id is null or empty; the boxed result
        // is never null.
        return this.getLocationId() == null || this.getLocationId().isEmpty();
    }

    public com.jalderex.core.domain.entity.listing.Address toAddress() {
        // Neighborhood, state and street become empty strings when null, while city, country,
        // level, location id, name and zone pass through unchanged; state fills two positions, the
        // coordinates become a Point, and every other position gets an empty string.
        return new com.jalderex.core.domain.entity.listing.Address(city, "", country, "", "", level, locationId, name,
                neighborhood == null ? "" : neighborhood,
                new Point(latitude, longitude, ""), "", "", state == null ? "" : state,
                state == null ? "" : state, street == null ? "" : street, "", zone, "", "", "");
    }

    public boolean isRecent() {
        return isRecent;
    }

    public void setIsRecent(boolean isRecent) {
        this.isRecent = isRecent;
    }

    public boolean isCurrentSearch() {
        return isCurrentSearch;
    }

    public void setIsCurrentSearch(boolean isCurrentSearch) {
        this.isCurrentSearch = isCurrentSearch;
    }

}
