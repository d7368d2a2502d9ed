/*
 * Search filter assembled from deep-link data: a location string with optional coordinates, plus
 * listing criteria set afterwards through setters. The constructor parses the coordinates,
 * validFilter reports whether both were parsed, and locationName pulls a display name out of the
 * location path. Unset int criteria stay 0 and unset String criteria stay null.
 */
package com.project.vivareal.pojos;

import android.text.TextUtils;

public class DeepLinkedFilter {
    /**
     * Boxed Doubles, so a missing coordinate stays null, which validFilter relies on.
     */
    private Double latitude;
    private Double longitude;
    private String location;
    private boolean development;

    private int bathroomsFrom;
    private int garagesFrom;
    private int roomsFrom;
    private String initialPrice;
    private String finalPrice;
    private int areaUpTo;
    private int areaFrom;
    private String bussiness;
    private String propertyTypeId;

    public DeepLinkedFilter(String location, String latitude, String longitude){
        this.location = location;

        // An empty or null string leaves the coordinate null; a non-numeric string makes
        // Double.valueOf throw NumberFormatException out of the constructor.
        if (!TextUtils.isEmpty(latitude)) {
            this.latitude = Double.valueOf(latitude);
        }

        if (!TextUtils.isEmpty(longitude)) {
            this.longitude = Double.valueOf(longitude);
        }
    }

    public int getAreaFrom() {
        return areaFrom;
    }

    public int getAreaUpTo() {
        return areaUpTo;
    }

    public int getBathroomsFrom() {
        return bathroomsFrom;
    }

    public String getBussiness() {
        return bussiness;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public int getGaragesFrom() {
        return garagesFrom;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Returns the raw location path as given to the constructor.
     */
    public String getLocationId() {
        return location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPropertyTypeId() {
        return propertyTypeId;
    }

    public int getRoomsFrom() {
        return roomsFrom;
    }

    public boolean isDevelopment() {
        return development;
    }

    /**
     * Splits the path on '>' and walks back from the last segment, returning the first one that is
     * not "NULL" in any letter case. For "A>B>null" the last segment is skipped and "B" is
     * returned. When every segment is NULL the result is the empty string. location must be
     * non-null here and in toString, which calls this method.
     */
    public String locationName()
    {
        String name = "";
        String[] split = location.split(">");

        for(int i=split.length-1; i>=0; i--){
            if(!split[i].toUpperCase().contentEquals("NULL")) {
                name = split[i];
                break;
            }
        }

        return name;
    }

    public void setAreaFrom(int areaFrom) {
        this.areaFrom = areaFrom;
    }

    public void setAreaUpTo(int areaUpTo) {
        this.areaUpTo = areaUpTo;
    }

    public void setBathroomsFrom(int bathroomsFrom) {
        this.bathroomsFrom = bathroomsFrom;
    }

    public void setBussiness(String bussiness) {
        this.bussiness = bussiness;
    }

    public void setDevelopment(boolean development) {
        this.development = development;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setGaragesFrom(int garagesFrom) {
        this.garagesFrom = garagesFrom;
    }

    public void setInitialPrice(String initialPrice) {
        this.initialPrice = initialPrice;
    }

    public void setPropertyTypeId(String propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    public void setRoomsFrom(int roomsFrom) {
        this.roomsFrom = roomsFrom;
    }

    @Override
    public String toString() {
        return "DeepLinkedFilter{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", location='" + location + '\'' +
                ", valid='" + validFilter() + '\'' +
                ", locationName='" + locationName() + '\'' +
                ", bathroomsFrom='" + bathroomsFrom + '\'' +
                ", garagesFrom='" + garagesFrom + '\'' +
                ", roomsFrom='" + roomsFrom + '\'' +
                ", initialPrice='" + initialPrice + '\'' +
                ", finalPrice='" + finalPrice + '\'' +
                ", areaUpTo='" + areaUpTo + '\'' +
                ", areaFrom='" + areaFrom + '\'' +
                '}';
    }

    /**
     * True only when both latitude and longitude were parsed from non-empty input.
     */
    public boolean validFilter(){
        return latitude != null && longitude != null;
    }
}
