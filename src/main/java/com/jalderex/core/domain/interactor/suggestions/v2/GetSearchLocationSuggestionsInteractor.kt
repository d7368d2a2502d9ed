/*
 * Searches locations for typed text and skips the repository entirely for blank input.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.domain.entity.filters.SearchLocationSuggestion
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository

/**
 * Suggestions for the typed text; blank text asks nothing and finds nothing.
 */
class GetSearchLocationSuggestionsInteractor(private val repository: SearchLocationSuggestionsRepository) {
    /**
     * Whitespace-only text counts as blank and yields an empty list with both numbers set to 0.
     * Other text is trimmed first, so " abc " is sent as "abc".
     */
    suspend fun execute(query: String): SearchLocationSuggestion =
        if (query.isBlank()) SearchLocationSuggestion(emptyList(), 0, 0) else repository.search(query.trim())
}
