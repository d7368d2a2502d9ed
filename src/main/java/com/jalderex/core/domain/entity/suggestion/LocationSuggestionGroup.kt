package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.domain.entity.LocationSuggestionType

/**
 * Suggestions of one type, with the best score among them.
 */
data class LocationSuggestionGroup(
    val score: Double,
    val type: LocationSuggestionType,
    var locations: List<LocationSuggestionItem>
)
