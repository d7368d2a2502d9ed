/*
 * Records whether the user gave consent, bound by Gson to the JSON key "v2", and parceled as a
 * single int.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrivacyTermsOptIns(
    @SerializedName(value = "v2") var userConsent: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivacyTermsOptIns> = object : Parcelable.Creator<PrivacyTermsOptIns> {
            // Any nonzero int reads as true, and writeToParcel only ever emits 1 or 0.
            override fun createFromParcel(out: Parcel) = PrivacyTermsOptIns(out.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<PrivacyTermsOptIns>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (userConsent) 1 else 0)
    }

}
