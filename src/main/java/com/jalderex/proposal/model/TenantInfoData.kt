/*
 * Holds the tenant's form answers and makes them Parcelable by hand. It writes every field in a
 * fixed order, and the parcel constructor reads them back in that same order.
 */
package com.jalderex.proposal.model

import android.os.Parcel
import android.os.Parcelable

data class TenantInfoData(
    val name: String = "",
    var phoneNumber: String = "",
    var document: String = "",
    var email: String = "",
    val liveWith: String = "",
    val hasPet: Boolean = false,
    val moreInfoPet: String = "",
    val moreInfo: String = "",
    val numberPeopleLiveWith: String = "",
) : Parcelable {

    /**
     * The read order must match writeToParcel field by field. A null string here throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(document)
        parcel.writeString(email)
        parcel.writeString(liveWith)
        // Parcel has no boolean write here, so the flag goes out as 1 or 0 and is read back as
        // true for any nonzero value.
        parcel.writeInt(if (hasPet) 1 else 0)
        parcel.writeString(moreInfoPet)
        parcel.writeString(moreInfo)
        parcel.writeString(numberPeopleLiveWith)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR, because Android looks up the Parcelable creator by that field
     * name.
     */
    companion object CREATOR : Parcelable.Creator<TenantInfoData> {
        override fun createFromParcel(parcel: Parcel): TenantInfoData {
            return TenantInfoData(parcel)
        }

        override fun newArray(size: Int): Array<TenantInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
