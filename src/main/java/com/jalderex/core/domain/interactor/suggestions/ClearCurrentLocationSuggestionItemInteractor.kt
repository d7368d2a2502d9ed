/*
 * Lets a caller forget the stored current-location suggestion by delegating to
 * CurrentLocationSuggestionRepository.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository

class ClearCurrentLocationSuggestionItemInteractor(private val repository: CurrentLocationSuggestionRepository) {
    fun execute() = repository.clearCurrentLocationSuggestion()
}
