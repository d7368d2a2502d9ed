/*
 * Describes a user-chosen point of interest with name, address, category, place id and
 * coordinates. It is built either from a ColumbusPlace or from a Google Places Place, and passed
 * between components as a Parcelable. The category string is mapped to PlaceTypeEnum, with OTHER
 * when no constant matches. Parcelling writes the fields in a fixed order that the Parcel
 * constructor reads back.
 */
package com.project.vivareal.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.places.api.model.Place;
import com.project.vivareal.core.enums.PlaceTypeEnum;

public class UserPOI implements Parcelable {

    public static final String EXTRA = "com.project.vivareal.core.model.UserPOI";
    public static final String EXTRA_ID = "com.project.vivareal.core.model.UserPOI.ID";

    private String name;
    private String address;
    private String type;
    private String placeId;
    private double latitude;
    private double longitude;
    private String placeName;
    /**
     * Starts as OTHER; outside parcelling only the ColumbusPlace constructor and setPlaceType
     * change it.
     */
    private PlaceTypeEnum placeType = PlaceTypeEnum.OTHER;

    public UserPOI() {
    }

    public UserPOI(ColumbusPlace place) {
        this.name = place.getName();
        this.type = place.getCategory();
        try {
            // The category must match a constant name exactly, case included; any category that
            // names no constant falls back to OTHER.
            this.placeType = PlaceTypeEnum.valueOf(type);
        } catch (IllegalArgumentException e){
            this.placeType = PlaceTypeEnum.OTHER;
        }
        this.placeId = place.getName();
        this.latitude = place.getLatitude();
        this.longitude = place.getLongitude();
        this.placeName = place.getName();
    }

    public UserPOI(Place place) {
        // Name and address are copied only when present, so missing values leave the fields null;
        // type stays null and placeType keeps OTHER.
        if (place.getName() != null) {
            this.name = place.getName();
            this.placeName = place.getName();
        }
        if (place.getAddress() != null) {
            this.address = place.getAddress();
        }
        this.placeId = place.getId();
        // Reads the coordinates from getLatLng without a null check, so the Place must carry a
        // location.
        this.latitude = place.getLatLng().latitude;
        this.longitude = place.getLatLng().longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public PlaceTypeEnum getPlaceType() {
        return placeType;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceType(PlaceTypeEnum placeType) {
        // Ignores null so this setter never clears the type; the Parcel constructor is the only
        // path that can set it to null.
        if (placeType != null) {
            this.placeType = placeType;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.type);
        dest.writeString(this.placeId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.placeName);
        // Stores the enum as its ordinal, or -1 for null, so writer and reader depend on the same
        // PlaceTypeEnum ordering.
        dest.writeInt(this.placeType == null ? -1 : this.placeType.ordinal());
    }

    public UserPOI(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them: name, address, type,
        // place id, latitude, longitude, place name, type ordinal.
        this.name = in.readString();
        this.address = in.readString();
        this.type = in.readString();
        this.placeId = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.placeName = in.readString();
        int tmpPlaceType = in.readInt();
        this.placeType = tmpPlaceType == -1 ? null : PlaceTypeEnum.values()[tmpPlaceType];
    }

    public static final Parcelable.Creator<UserPOI> CREATOR = new Parcelable.Creator<UserPOI>() {
        @Override
        public UserPOI createFromParcel(Parcel source) {
            return new UserPOI(source);
        }

        @Override
        public UserPOI[] newArray(int size) {
            return new UserPOI[size];
        }
    };

}
