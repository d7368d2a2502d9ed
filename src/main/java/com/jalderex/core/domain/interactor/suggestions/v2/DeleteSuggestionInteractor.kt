/*
 * Hands one suggestion to SuggestionRepository for deletion and returns whatever the repository
 * returns.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion

class DeleteSuggestionInteractor(private val repository: SuggestionRepository) {
    fun execute(item: Suggestion) = repository.deleteSuggestion(item)
}
