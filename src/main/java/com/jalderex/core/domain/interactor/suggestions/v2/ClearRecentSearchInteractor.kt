/*
 * Empties the recent searches that SaveSuggestionInteractor records, through SuggestionRepository.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository

class ClearRecentSearchInteractor(private val repository: SuggestionRepository) {
    fun execute() = repository.clearRecent()
}
