/*
 * A selectable item that adds a value string to what SelectItemBase holds. It is used either as a
 * name/value entry or, through the MODE constructor, as a title row.
 */
package com.project.vivareal.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class CharacteristicsModel extends SelectItemBase {

    public static final Parcelable.Creator<CharacteristicsModel> CREATOR = new Parcelable.Creator<CharacteristicsModel>() {
        @Override
        public CharacteristicsModel createFromParcel(Parcel source) {
            return new CharacteristicsModel(source);
        }

        @Override
        public CharacteristicsModel[] newArray(int size) {
            return new CharacteristicsModel[size];
        }
    };

    private String mValue;

    public CharacteristicsModel(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first and mValue last; the Parcel constructor reads them in the
        // same order, so the two must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mValue);
    }

    /**
     * Title rows built here leave mValue null.
     */
    public CharacteristicsModel(String name, MODE mode){
        super(name, mode);
    }

    public CharacteristicsModel(Parcel in) {
        super(in);
        this.mValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
