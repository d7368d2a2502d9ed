package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion

/**
 * Keeps a suggestion among the user's saved ones.
 */
class SaveLocalSuggestionInteractor(private val repository: SuggestionRepository) {
    fun execute(item: Suggestion) = repository.saveSuggestion(item)
}
