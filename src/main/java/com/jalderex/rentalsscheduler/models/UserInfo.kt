/*
 * Holds the user's phone number, cpf, email and terms-acceptance flag, Parcelable so it can be
 * passed between screens. writeToParcel and createFromParcel share one field order.
 */
package com.jalderex.rentalsscheduler.models

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val phoneNumber: String,
    val cpf: String,
    val email: String,
    val isAcceptTerms: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings go out first, then the flag, matching the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        out.writeString(cpf)
        out.writeString(email)
        // Encodes true as 1 and false as 0.
        out.writeInt(if (isAcceptTerms) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> =
            object : Parcelable.Creator<UserInfo> {
                // Each string is asserted non-null with `!!`, and any non-zero int decodes as
                // true.
                override fun createFromParcel(parcel: Parcel): UserInfo {
                    return UserInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<UserInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
