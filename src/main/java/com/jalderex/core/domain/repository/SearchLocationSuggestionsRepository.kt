/*
 * A single suspending search; GetSearchLocationSuggestionsInteractor sends it only trimmed,
 * non-blank text.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.filters.SearchLocationSuggestion

/**
 * Location search by typed text.
 */
interface SearchLocationSuggestionsRepository {
    suspend fun search(query: String): SearchLocationSuggestion
}
