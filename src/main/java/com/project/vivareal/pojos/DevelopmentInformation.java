/*
 * Plain data holder for a property development. It carries the project name and logo URL, from/to
 * ranges for price, rooms, bathrooms, area and parking, discount details and construction status.
 * DiscountStatus maps the free-form discountStatus string to a fixed set of states. isPriceVisible
 * derives from the lower price bound whether a price is shown.
 */
package com.project.vivareal.pojos;

public class DevelopmentInformation {

    private String projectName;
    private String projectUrlLogo;
    /**
     * Price bounds are doubles, while the room, bathroom, area and parking bounds are ints.
     */
    private double priceFrom;
    private double priceTo;
    private String discountStatus;
    private boolean showDiscount;
    private int bathroomsFrom;
    private int bathroomsTo;
    private int roomsFrom;
    private int roomsTo;
    private int areaFrom;
    private int areaTo;
    int parkingSpotsFrom;
    private int parkingSpotsTo;
    private String discountName;
    private double discountValue;
    private String constructionStatus;
    private String constructionStatusCode;

    public String getConstructionStatusCode() {
        return constructionStatusCode;
    }


    /**
     * Three known states; the discount status is stored on the object as a String and converted on
     * demand with from.
     */
    public enum DiscountStatus {
        ACTIVE,
        FINISHED,
        FEATURED;

        /**
         * Matches case-insensitively after toUpperCase, so "active" and "Active" both give ACTIVE.
         * Null input or any other text, for example "pending", falls through to FINISHED, so
         * callers never get null back.
         */
        public static DiscountStatus from(String status) {
            if (status != null) {
                switch (status.toUpperCase()) {
                    case "ACTIVE":
                        return ACTIVE;
                    case "FINISHED":
                        return FINISHED;
                    case "FEATURED":
                        return FEATURED;
                }
            }
            return FINISHED;
        }
    }



    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public int getAreaFrom() {
        return areaFrom;
    }

    public int getAreaTo() {
        return areaTo;
    }

    public int getBathroomsFrom() {
        return bathroomsFrom;
    }

    public int getBathroomsTo() {
        return bathroomsTo;
    }

    public int getParkingSpotsFrom() {
        return parkingSpotsFrom;
    }

    public int getParkingSpotsTo() {
        return parkingSpotsTo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectUrlLogo() {
        return projectUrlLogo;
    }

    public int getRoomsFrom() {
        return roomsFrom;
    }

    public int getRoomsTo() {
        return roomsTo;
    }

    public void setAreaFrom(int areaFrom) {
        this.areaFrom = areaFrom;
    }

    public void setAreaTo(int areaTo) {
        this.areaTo = areaTo;
    }

    public void setBathroomsFrom(int bathroomsFrom) {
        this.bathroomsFrom = bathroomsFrom;
    }

    public void setBathroomsTo(int bathroomsTo) {
        this.bathroomsTo = bathroomsTo;
    }

    public void setParkingSpotsFrom(int parkingSpotsFrom) {
        this.parkingSpotsFrom = parkingSpotsFrom;
    }

    public void setParkingSpotsTo(int parkingSpotsTo) {
        this.parkingSpotsTo = parkingSpotsTo;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUrlLogo(String projectUrlLogo) {
        this.projectUrlLogo = projectUrlLogo;
    }

    public void setRoomsFrom(int roomsFrom) {
        this.roomsFrom = roomsFrom;
    }

    public void setRoomsTo(int roomsTo) {
        this.roomsTo = roomsTo;
    }


    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    /**
     * Raw string as received; pass it to DiscountStatus.from to get the enum.
     */
    public String getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(String discountStatus) {
        this.discountStatus = discountStatus;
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

    /**
     * True only for a strictly positive lower bound. A priceFrom of 0 (the default when unset) or
     * less hides the price whatever priceTo holds.
     */
    public boolean isPriceVisible(){return priceFrom > 0;}

    /**
     * Stored flag set on its own; nothing here ties it to discountStatus.
     */
    public boolean isShowDiscount() {
        return showDiscount;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }
}
