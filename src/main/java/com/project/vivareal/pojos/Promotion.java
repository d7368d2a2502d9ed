/*
 * Holds a listing promotion's id, name, discount, price, status string and show-discount flag, and
 * can be passed through an Android Parcel. updatePromotion overwrites every field from another
 * instance. The nested Status enum turns a status string into a fixed value.
 */
package com.project.vivareal.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class Promotion implements Parcelable {
    private long promotionId;
    private String promotionName;
    private double discount;
    private boolean showDiscount;
    private String status;
    private double promotionPrice;

    public Promotion() {
    }

    public double getDiscount() {
        return discount;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public String getStatus() {
        return status;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Copies all six fields, so afterwards this instance matches promotion's values; promotion
     * must be non-null.
     */
    public void updatePromotion(Promotion promotion) {
        setShowDiscount(promotion.isShowDiscount());
        setStatus(promotion.getStatus());
        setPromotionName(promotion.getPromotionName());
        setPromotionId(promotion.getPromotionId());
        setDiscount(promotion.getDiscount());
        setPromotionPrice(promotion.getPromotionPrice());
    }

    @Override
    public int describeContents() {
        // 0 means none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in Promotion(Parcel), because a Parcel stores
        // values by position only. Adding a field means changing both.
        dest.writeLong(this.promotionId);
        dest.writeString(this.promotionName);
        dest.writeDouble(this.discount);
        // The flag goes as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.showDiscount ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeDouble(this.promotionPrice);
    }

    public Promotion(Parcel in) {
        this.promotionId = in.readLong();
        this.promotionName = in.readString();
        this.discount = in.readDouble();
        this.showDiscount = in.readByte() != 0;
        this.status = in.readString();
        this.promotionPrice = in.readDouble();
    }

    /**
     * Android's Parcelable framework finds this public static CREATOR field by name to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    //*** ENUM STATUS ***//
    public enum Status {
        ACTIVE, FINISHED, FEATURED;

        /**
         * Matching is exact and case-sensitive: null, "active" or any unknown string falls through
         * to FINISHED.
         */
        public static Status from(String status) {
            if(status != null) {
                switch (status) {
                    case "ACTIVE":
                        return ACTIVE;

                    case "FEATURED":
                        return FEATURED;

                    case "FINISHED":
                        return FINISHED;
                }

            }
            return FINISHED;
        }
    }
}
