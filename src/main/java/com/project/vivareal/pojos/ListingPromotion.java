/*
 * Plain mutable record of a listing's promotion. Its id, price, promotion id, status and
 * publication type are all kept as strings, plus a show-discount flag; fields default to null and
 * false.
 */
package com.project.vivareal.pojos;

public class ListingPromotion {
    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    String id;
    String price;
    String promotionId;
    String promotionStatus;
    String publicationType;
    boolean showDiscount;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionStatus() {
        return promotionStatus;
    }

    public String getPublicationType() {
        return publicationType;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionStatus(String promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public void setPublicationType(String publicationType) {
        this.publicationType = publicationType;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }
}
