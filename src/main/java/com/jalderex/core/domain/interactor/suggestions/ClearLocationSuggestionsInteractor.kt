/*
 * Empties the saved location-suggestion history by delegating to LocationSuggestionRepository.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.repository.LocationSuggestionRepository

class ClearLocationSuggestionsInteractor(private val repository: LocationSuggestionRepository) {
    fun execute() = repository.clearLocationSuggestions()
}
