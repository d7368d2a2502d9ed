/*
 * Parcelable group of unit types that share one property type. It carries the type key, singular
 * and plural names, and the list of DevelopmentUnitTypeResource entries. writeToParcel and the
 * Parcel constructor move the three strings and then the list in the same order.
 */
package com.project.vivareal.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DevelopmentUnitGroup implements Parcelable {

    public static final Parcelable.Creator<DevelopmentUnitGroup> CREATOR = new Parcelable.Creator<DevelopmentUnitGroup>() {
        @Override
        public DevelopmentUnitGroup createFromParcel(Parcel source) {
            return new DevelopmentUnitGroup(source);
        }

        @Override
        public DevelopmentUnitGroup[] newArray(int size) {
            return new DevelopmentUnitGroup[size];
        }
    };

    private String groupPropertyTypeKey;
    private String groupPropertyTypeName;
    private String groupPropertyTypePluralName;
    private List<DevelopmentUnitTypeResource> unitTypeResources;

    /**
     * Getters drop the group prefix of the field names; the three strings have no setters in this
     * class.
     */
    public String getPropertyTypeKey() {
        return groupPropertyTypeKey;
    }

    public String getPropertyTypeName() {
        return groupPropertyTypeName;
    }

    public String getPropertyTypePluralName() {
        return groupPropertyTypePluralName;
    }

    public List<DevelopmentUnitTypeResource> getUnitTypeResources() {
        return unitTypeResources;
    }

    public void setUnitTypeResources(List<DevelopmentUnitTypeResource> unitTypeResources) {
        this.unitTypeResources = unitTypeResources;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupPropertyTypeKey);
        dest.writeString(this.groupPropertyTypeName);
        dest.writeString(this.groupPropertyTypePluralName);
        // The elements are Serializable, so writeList stores each one through Java serialization.
        dest.writeList(this.unitTypeResources);
    }

    public DevelopmentUnitGroup() {
    }

    public DevelopmentUnitGroup(Parcel in) {
        this.groupPropertyTypeKey = in.readString();
        this.groupPropertyTypeName = in.readString();
        this.groupPropertyTypePluralName = in.readString();
        // readList fills a new ArrayList, using the element class's loader to resolve the
        // serialized objects.
        this.unitTypeResources = new ArrayList<>();
        in.readList(this.unitTypeResources, DevelopmentUnitTypeResource.class.getClassLoader());
    }
}
