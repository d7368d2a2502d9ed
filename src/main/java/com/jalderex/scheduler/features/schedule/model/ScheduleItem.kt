/*
 * Carries listing, user and publisher ids, a user name and a date as one Parcelable value.
 */
package com.jalderex.scheduler.features.schedule.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class ScheduleItem(
    val listingId: String,
    val userId: String,
    val userName: String,
    val publisherId: String,
    val date: Date
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them; a null string fails at !!, and
     * the date is rebuilt by Java serialization.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listingId)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(publisherId)
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances; newArray only allocates an array of nulls of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleItem> {
        override fun createFromParcel(parcel: Parcel): ScheduleItem {
            return ScheduleItem(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleItem?> {
            return arrayOfNulls(size)
        }
    }

}
