/*
 * Base for selectable list entries, holding a display name, a selected flag and a mode that tells
 * a plain item from a title row. It is parcelled as one byte for the flag, then the name string,
 * then the mode ordinal.
 */
package com.project.vivareal.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectItemBase implements Parcelable {

    public enum MODE {
        ITEM,
        TITLE
    }

    private boolean mSelected = false;
    public String mName;
    /**
     * Defaults to ITEM; it becomes null only through setMode or by reading -1 from a parcel.
     */
    private MODE mMode = MODE.ITEM;

    public SelectItemBase() {
    }

    public SelectItemBase(String name, MODE mode) {
        super();
        mName = name;
        mMode = mode;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public MODE getMode() {
        return mMode;
    }

    public void setMode(MODE mMode) {
        this.mMode = mMode;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.mName);
        // A null mode is written as -1, which no ordinal can equal since ordinals start at 0.
        dest.writeInt(this.mMode == null ? -1 : this.mMode.ordinal());
    }

    public SelectItemBase(Parcel in) {
        this.mSelected = in.readByte() != 0;
        this.mName = in.readString();
        int tmpMode = in.readInt();
        // Maps -1 back to null and other values to MODE by ordinal, so reordering the enum changes
        // what stored values mean.
        this.mMode = tmpMode == -1 ? null : MODE.values()[tmpMode];
    }

    public static final Parcelable.Creator<SelectItemBase> CREATOR = new Parcelable.Creator<SelectItemBase>() {
        @Override
        public SelectItemBase createFromParcel(Parcel source) {
            return new SelectItemBase(source);
        }

        @Override
        public SelectItemBase[] newArray(int size) {
            return new SelectItemBase[size];
        }
    };
}
