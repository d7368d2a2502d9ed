/*
 * Carries the account, advertiser, contact and listing details of a visit booking, with an
 * optional date and id and a video-call flag. It is Parcelable so it can cross Android component
 * boundaries. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.jalderex.rentalsscheduler.models

import android.os.Parcel
import android.os.Parcelable

data class ScheduleInfo(
    val accountId: String,
    val advertiserId: String,
    val name: String,
    val email: String,
    val externalId: String,
    val listingId: String,
    val listingOrigin: String,
    val origin: String,
    val transactionType: String,
    val address: String,
    val date: String?,
    val id: String?,
    val isVisitByVideoCall: Boolean
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order; createFromParcel reads them back in that same order,
     * so adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(advertiserId)
        out.writeString(name)
        out.writeString(email)
        out.writeString(externalId)
        out.writeString(listingId)
        out.writeString(listingOrigin)
        out.writeString(origin)
        out.writeString(transactionType)
        out.writeString(address)
        out.writeString(date)
        out.writeString(id)
        // Parcel has no Kotlin Boolean writer here, so the flag goes out as 1 for true and 0 for
        // false.
        out.writeInt(if (isVisitByVideoCall) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleInfo> =
            object : Parcelable.Creator<ScheduleInfo> {
                // The first ten strings are non-null in the constructor, so `!!` asserts this; a
                // parcel written any other way throws. date and id are read as nullable, and any
                // non-zero int means true.
                override fun createFromParcel(parcel: Parcel): ScheduleInfo {
                    return ScheduleInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                // Returns an array of nulls of the requested size for the Parcelable framework to
                // fill.
                override fun newArray(size: Int): Array<ScheduleInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
