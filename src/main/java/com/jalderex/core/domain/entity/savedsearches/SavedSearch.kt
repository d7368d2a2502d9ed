package com.jalderex.core.domain.entity.savedsearches

/**
 * A saved search as the user-interest API keeps it; values are the search's filters as text.
 */
data class SavedSearch(
    val id: Int? = null,
    val url: String = "",
    val name: String = "",
    val query: String = "",
    val addresses: List<SavedSearchAddress>? = null,
    val priceMin: String = "",
    val priceMax: String = "",
    val filterSource: String = "",
    val listingType: String = "",
    val bedrooms: String = "",
    val bathrooms: String = "",
    val parkingSpaces: String = "",
    val areaMin: String = "",
    val areaMax: String = "",
    val sort: String = "",
    val unitTypesV3: String = "",
    val unitTypes: String = "",
    val facets: String = "",
    val notificationEnabled: Boolean = false,
    val link: String = "",
    val origin: String = "",
    val businessType: String = ""
)
