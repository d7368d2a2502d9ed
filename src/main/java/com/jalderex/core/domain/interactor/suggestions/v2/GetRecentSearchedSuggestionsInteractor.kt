/*
 * Gives the recent searches in the reverse of the repository's order, as a view over its list
 * rather than a copy.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion

/**
 * Recent searches, newest first.
 */
class GetRecentSearchedSuggestionsInteractor(private val repository: SuggestionRepository) {
    fun execute(): List<Suggestion> = repository.getRecentSearch().asReversed()
}
