/*
 * Holds the advertiser, listing and contact details of one contacted listing and makes them
 * Parcelable so they can travel in an Android Parcel. writeToParcel writes every field in
 * declaration order, and the private constructor reads them back in that same order, so any field
 * change must be made in both places.
 */
package com.jalderex.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ContactedListing(
    val advertiserId: String,
    val advertiserName: String,
    val advertiserImageUrl: String,
    val listingId: String,
    val listingType: String,
    val listingUrl: String?,
    val listingImageUrl:String,
    val listingPrice: Double,
    val formattedListingPrice: String,
    val listingAddress: String?,
    val contactTimeStamp: Long,
    val isEvaluated: Boolean = false,
    val rate: Int = 0,
    val leadType: String?
) : Parcelable {
    /**
     * Non-null String fields are read with !!, so a parcel missing one throws
     * NullPointerException; only listingUrl, listingAddress and leadType may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advertiserId)
        parcel.writeString(advertiserName)
        parcel.writeString(advertiserImageUrl)
        parcel.writeString(listingId)
        parcel.writeString(listingType)
        parcel.writeString(listingUrl)
        parcel.writeString(listingImageUrl)
        parcel.writeDouble(listingPrice)
        parcel.writeString(formattedListingPrice)
        parcel.writeString(listingAddress)
        parcel.writeLong(contactTimeStamp)
        // The Boolean is stored as Int 1 or 0, and the constructor turns any nonzero value back
        // into true.
        parcel.writeInt(if (isEvaluated) 1 else 0)
        parcel.writeInt(rate)
        parcel.writeString(leadType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find it when rebuilding instances; newArray
     * returns an array of nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<ContactedListing> {
        override fun createFromParcel(parcel: Parcel): ContactedListing {
            return ContactedListing(parcel)
        }

        override fun newArray(size: Int): Array<ContactedListing?> {
            return arrayOfNulls(size)
        }
    }
}
