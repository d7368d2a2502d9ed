/*
 * Wraps each UnityType constant as a selectable item carrying the enum name as its id, its
 * description as display name and its url. Static factories build fresh lists of all types,
 * commercial types, or every type except house and apartment. Identity is the id alone, so equals,
 * hashCode and the rooms check compare ids rather than instances. Instances move between Android
 * components as Parcelables, writing id, description and url in a fixed order.
 */
package com.project.vivareal.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.project.vivareal.core.enums.UnityType;

import java.util.ArrayList;
import java.util.List;

public class PropertyType extends SelectItemBase {

    /**
     * Display text copied from UnityType.description; it is also what getName returns.
     */
    private String propertyType;
    /**
     * Enum constant name used as the only identity key in equals and hashCode; the no-arg
     * constructor sets it to an empty string so those methods have a non-null value to use.
     */
    private String propertyTypeId;
    private String propertyTypeUrl;
    // <editor-fold desc="Vivareal Methods">

    public static List<PropertyType> getAll() {
        // Builds a new list on every call, with one item per UnityType constant in declaration
        // order.
        List<PropertyType> propertyTypeList = new ArrayList<>();
        for(UnityType unityType: UnityType.values()){
            propertyTypeList.add(new PropertyType(unityType));
        }

        return propertyTypeList;
    }

    public static PropertyType getApartment() {
        return new PropertyType(UnityType.APARTMENT);
    }

    public static List<PropertyType> getCommercialProperties() {
        List<PropertyType> propertyTypeList = new ArrayList<>();
        for(UnityType unityType: UnityType.values()){
            // Only constants whose isCommercialProperty flag is set are kept.
            if(unityType.isCommercialProperty){
                propertyTypeList.add(new PropertyType(unityType));
            }
        }
        return propertyTypeList;
    }

    public static PropertyType getHouse() {
        return new PropertyType(UnityType.HOME);
    }

    public static List<PropertyType> getOthers() {
        List<PropertyType> others = new ArrayList<>();
        for(UnityType unityType : UnityType.values()) {
            // Excludes exactly HOME and APARTMENT, the two types getHouse and getApartment return,
            // so those three factories together cover every constant.
            if(!UnityType.HOME.equals(unityType) && !UnityType.APARTMENT.equals(unityType)) {
                others.add(new PropertyType(unityType));
            }
        }
        return others;
    }
    // </editor-fold>

    // <editor-fold desc="Constructors">

    public PropertyType(UnityType unityType) {
        // The id is the enum constant's name, so an item built here equals any other item built
        // from the same constant.
        this.propertyTypeId = unityType.name();
        this.propertyType = unityType.description;
        this.propertyTypeUrl = unityType.url;
    }

    public PropertyType() {
        // Only the id is initialised; name and url stay null until their setters run.
        this.propertyTypeId = "";
    }
    // </editor-fold>

    // <editor-fold desc="Getters/Setters">

    public String getPropertyType() {
        return propertyType;
    }

    public String getPropertyTypeId() {
        return propertyTypeId;
    }

    public String getPropertyTypeUrl() {
        return propertyTypeUrl;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setPropertyTypeId(String propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    public void setPropertyTypeUrl(String propertyTypeUrl) {
        this.propertyTypeUrl = propertyTypeUrl;
    }
    // </editor-fold>

    @Override
    public String getName() {
        return propertyType;
    }

    public boolean isPropertyWithRoomsBathroomsGarages() {
        // Rebuilds the commercial list on each call and relies on equals comparing ids, so an
        // unparcelled item or one filled through setters counts as commercial whenever its id
        // matches a commercial constant's name.
        return !getCommercialProperties().contains(this);
    }

    // <editor-fold desc="OverrideDefaultMethods">

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) return false;

        PropertyType other = (PropertyType) obj;

        // Two items are equal when their ids match; name and url are ignored. The id on this
        // object must be non-null.
        return propertyTypeId.equals(other.propertyTypeId);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching what equals compares.
        return propertyTypeId.hashCode();
    }
    // </editor-fold>

    // <editor-fold desc="Parcelable implementation">
    //################################################################################################

    @Override
    public int describeContents() {
        return 0;
    }

    public PropertyType(Parcel in) {
        // Reads id, description and url in the same order writeToParcel writes them; changing one
        // order without the other swaps the fields.
        this.propertyTypeId = in.readString();
        this.propertyType = in.readString();
        this.propertyTypeUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeString(this.propertyTypeId);
        dest.writeString(this.propertyType);
        dest.writeString(this.propertyTypeUrl);
    }

    public static final Parcelable.Creator<PropertyType> CREATOR = new Parcelable.Creator<PropertyType>() {
        @Override
        public PropertyType createFromParcel(Parcel source) {
            return new PropertyType(source);
        }

        @Override
        public PropertyType[] newArray(int size) {
            return new PropertyType[size];
        }
    };
    //################################################################################################
    // </editor-fold>
}
