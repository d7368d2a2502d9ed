/*
 * Holds a campaign's id, name and image list and makes it Parcelable. writeToParcel writes id,
 * campaign and images in that order, and the Parcel constructor reads them back in the same order,
 * so the two must change together. Missing values are read back as empty strings or an empty list.
 */
package com.project.vivareal.pojos

import android.os.Parcel
import android.os.Parcelable

data class Campaign(
    val id: String,
    val campaign: String,
    val images: List<String>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(campaign)
        parcel.writeStringList(images)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(parcel)
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }
}
