/*
 * Holds suggestion entries together with the time and total count reported alongside them.
 */
package com.jalderex.core.domain.entity.filters.response

data class SearchSuggestionResponse(
    val suggestions: List<SuggestionResponse>,
    val time: Int,
    val totalCount: Int
)
