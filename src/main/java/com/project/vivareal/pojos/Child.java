/*
 * A read-only model with no setters or constructor, so its fields are set only by reflection, as
 * JSON parsing does. Otherwise they stay null or false. Each measure is a list, so one unit type
 * can carry several values.
 */
package com.project.vivareal.pojos;

import java.util.List;

/**
 * A unit type of a development, as the listing API sends it.
 */
public class Child {
    private String id;
    /**
     * Held as Float here, while ListingPublisher.Listing holds areas as Integer.
     */
    private List<Float> usableAreas;
    private List<Integer> bedrooms;
    private List<Integer> bathrooms;
    private List<Integer> parkingSpaces;
    private List<String> images;
    /**
     * Reuses the pricing type of ListingPublisher, with its business type and rent period.
     */
    private List<ListingPublisher.PricingInfo> pricingInfos;
    /**
     * False unless the parsed data sets it.
     */
    private boolean showPrice;

    public String getId() {
        return id;
    }

    public List<Float> getUsableAreas() {
        return usableAreas;
    }

    public List<Integer> getBedrooms() {
        return bedrooms;
    }

    public List<Integer> getBathrooms() {
        return bathrooms;
    }

    public List<Integer> getParkingSpaces() {
        return parkingSpaces;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ListingPublisher.PricingInfo> getPricingInfos() {
        return pricingInfos;
    }

    public boolean getShowPrice() {
        return showPrice;
    }
}
