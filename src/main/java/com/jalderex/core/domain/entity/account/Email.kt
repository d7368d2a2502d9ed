/*
 * Carries an email address and its verified flag, filled by Gson from JSON and parceled with
 * fields read back in the order they were written.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("email") var email: String? = "",
    @SerializedName("verified") var verified: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
            override fun createFromParcel(out: Parcel) = Email(
                out.readString(),
                out.readInt().let { if (it == 0) null else out.readInt() != 0 }
            )

            override fun newArray(size: Int) = arrayOfNulls<Email>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        // Null writes a single 0, while non-null writes marker 1 and then the flag, so false
        // becomes 1,0, which createFromParcel reads back as false.
        out.writeInt(verified?.let { out.writeInt(1); if (it) 1 else 0 } ?: 0)
    }
}
