package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.data.datasource.cloud.entity.LocationSuggestionCategoryResponse

/**
 * Autocomplete answer, one category per address level; points of interest may be absent.
 */
data class LocationSuggestionResponse(
    val city: LocationSuggestionCategoryResponse,
    val neighborhood: LocationSuggestionCategoryResponse,
    val street: LocationSuggestionCategoryResponse,
    val pois: LocationSuggestionCategoryResponse?
)
