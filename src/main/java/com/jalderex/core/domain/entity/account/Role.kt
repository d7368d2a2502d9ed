/*
 * Pairs an authority string with a clientId, both non-null, and parcels them as two strings in
 * that order.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Role(
    val authority: String,
    @SerializedName("clientId") val clientId: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Role> = object : Parcelable.Creator<Role> {
            // The !! throws if a null string is read; writeToParcel never writes null because both
            // properties are non-null.
            override fun createFromParcel(out: Parcel) = Role(out.readString()!!, out.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Role>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authority)
        out.writeString(clientId)
    }
}
