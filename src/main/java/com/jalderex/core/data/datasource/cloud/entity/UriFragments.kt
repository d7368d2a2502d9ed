package com.jalderex.core.data.datasource.cloud.entity

/**
 * The search page's address fragments, as the listing API resolves them from a site path.
 */
data class UriFragments(
    val business: String? = null,
    val listingType: String? = null,
    val unitTypes: String? = null,
    val addressState: String? = null,
    val addressCity: String? = null,
    val addressZone: String? = null,
    val addressNeighborhood: String? = null,
    val addressStreet: String? = null
)
