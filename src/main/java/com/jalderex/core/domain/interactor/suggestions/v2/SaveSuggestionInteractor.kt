package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion

/**
 * Records a suggestion the user searched with.
 */
class SaveSuggestionInteractor(private val repository: SuggestionRepository) {
    fun execute(item: Suggestion) = repository.saveRecent(item)
}
