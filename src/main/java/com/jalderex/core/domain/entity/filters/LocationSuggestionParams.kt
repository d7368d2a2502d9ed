/*
 * Filter parameters for location suggestions whose business type is read back from the output map
 * under "businessType". The Builder swaps in this subclass at construction and writes a non-null
 * business there; parceling carries only a single int.
 */
package com.jalderex.core.domain.entity.filters

import android.os.Parcel
import android.os.Parcelable
import com.jalderex.core.domain.ext.putNotNullOrEmpty

class LocationSuggestionParams : FilterParams() {

    override val businessType: String? get() = outputMap["businessType"]

    class Builder : FilterParams.Builder() {

        init {
            filterParams = LocationSuggestionParams()
        }

        override fun withBusiness(business: String?): FilterParams.Builder {
            if (business != null) {
                filterParams.outputMap.putNotNullOrEmpty("businessType", business)
                filterParams.business = business
            } else {
                // A null business goes to the base builder, so the "businessType" key is not
                // written here.
                super.withBusiness(business)
            }
            return this
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationSuggestionParams> {
        override fun createFromParcel(parcel: Parcel): LocationSuggestionParams {
            // Consumes the int written by writeToParcel; nothing else is restored.
            parcel.readInt()
            return LocationSuggestionParams()
        }

        override fun newArray(size: Int): Array<LocationSuggestionParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
