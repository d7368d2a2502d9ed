/*
 * Wraps the user's legacy id, taken by Gson from the JSON key "CodUsuario", and parcels it with a
 * presence marker so that null survives the round trip.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Extras(
    @SerializedName("CodUsuario") var userLegacyId: Int? = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Extras> = object : Parcelable.Creator<Extras> {
            override fun createFromParcel(out: Parcel) = Extras(
                out.readInt().let { if (it == 0) null else out.readInt() }
            )

            override fun newArray(size: Int) = arrayOfNulls<Extras>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes 0, while a value writes 1 and then itself, so 7 becomes 1,7.
        out.writeInt(userLegacyId?.let { out.writeInt(1); it } ?: 0)
    }

}
