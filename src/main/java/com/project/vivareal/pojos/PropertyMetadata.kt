/*
 * Carries optional listing metadata and flattens it into an Android Parcel. writeToParcel emits
 * fields in declaration order and the private Parcel constructor reads them back in exactly that
 * order, so both must change together. Int and Long lists and the config map are written as a
 * count followed by elements. The map also gets a leading presence flag, so null stays distinct
 * from empty.
 */
package com.project.vivareal.pojos

import android.os.Parcel
import android.os.Parcelable

data class PropertyMetadata(
    val advertiserId: String? = null,
    val businessType: String? = null,
    val amenities: List<String> = emptyList(),
    val legacyAdvertiserId: String? = null,
    val suites: List<Int> = emptyList(),
    val areas: List<Long> = emptyList(),
    val isDevelopmentUnit: Boolean = false,
    val campaignTrackIds: List<String> = emptyList(),
    val config: Map<String, Boolean>? = null,
    val warranties: List<String>? = null,
    val accountTier: String? = null,
    val unitTypes: List<String> = emptyList(),
    val unitSubTypes: List<String> = emptyList()
) : Parcelable {

    /**
     * The !! on amenities, campaignTrackIds, unitTypes and unitSubTypes relies on those non-null
     * lists having been written by writeStringList.
     */
    private constructor(parcel: Parcel) : this(
        advertiserId = parcel.readString(),
        businessType = parcel.readString(),
        amenities = parcel.createStringArrayList()!!,
        legacyAdvertiserId = parcel.readString(),
        suites = buildList { repeat(parcel.readInt()) { add(parcel.readInt()) } },
        areas = buildList { repeat(parcel.readInt()) { add(parcel.readLong()) } },
        isDevelopmentUnit = parcel.readInt() != 0,
        campaignTrackIds = parcel.createStringArrayList()!!,
        config = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            buildMap {
                repeat(size) { put(parcel.readString()!!, parcel.readInt() != 0) }
            }
        } else null,
        warranties = parcel.createStringArrayList(),
        accountTier = parcel.readString(),
        unitTypes = parcel.createStringArrayList()!!,
        unitSubTypes = parcel.createStringArrayList()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(advertiserId)
        writeString(businessType)
        writeStringList(amenities)
        writeString(legacyAdvertiserId)
        writeInt(suites.size)
        suites.forEach { writeInt(it) }
        writeInt(areas.size)
        areas.forEach { writeLong(it) }
        // Booleans are written as 1 or 0; the reader treats any nonzero value as true.
        writeInt(if (isDevelopmentUnit) 1 else 0)
        writeStringList(campaignTrackIds)
        val cfg = config
        // For example, mapOf("a" to true) writes 1, 1, "a", 1; null writes a lone 0.
        if (cfg != null) {
            writeInt(1)
            writeInt(cfg.size)
            cfg.forEach { (key, value) ->
                writeString(key)
                writeInt(if (value) 1 else 0)
            }
        } else writeInt(0)
        writeStringList(warranties)
        writeString(accountTier)
        writeStringList(unitTypes)
        writeStringList(unitSubTypes)
    }

    companion object CREATOR : Parcelable.Creator<PropertyMetadata> {
        override fun createFromParcel(parcel: Parcel) = PropertyMetadata(parcel)
        override fun newArray(size: Int): Array<PropertyMetadata?> = arrayOfNulls(size)
    }
}
