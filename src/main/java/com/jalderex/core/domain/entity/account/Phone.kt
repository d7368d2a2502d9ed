/*
 * Holds a phone number and its type string as Gson-mapped JSON fields, parceled as two strings.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("number") var number: String? = "",
    @SerializedName("type") var type: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Phone> = object : Parcelable.Creator<Phone> {
            // Reads number before type to match writeToParcel; changing either order would swap
            // the two values.
            override fun createFromParcel(out: Parcel) = Phone(out.readString(), out.readString())

            override fun newArray(size: Int) = arrayOfNulls<Phone>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(type)
    }
}
