/*
 * Returns the picked-location history in the repository's order, which its interface documents as
 * newest first.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.LocationSuggestionRepository

class GetLocationSuggestionSavedHistoryInteractor(private val repository: LocationSuggestionRepository) {
    fun execute(): List<LocationSuggestionItem> = repository.getSavedLocationSuggestions()
}
