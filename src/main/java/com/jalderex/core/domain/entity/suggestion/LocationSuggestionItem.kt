package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.listing.Address

/**
 * A place offered as a search location, with the site path of its search page.
 */
data class LocationSuggestionItem @JvmOverloads constructor(
    val address: Address,
    val type: LocationSuggestionType,
    val url: String? = null,
    val mapOption: MapOption? = null
)
