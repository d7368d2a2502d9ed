/*
 * Stores an item as the current location, which GetCurrentLocationSuggestionItemInteractor reads
 * back and MigrateLocationsToSuggestionsInteractor later moves into the saved suggestions.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository

class SaveCurrentLocationSuggestionItemInteractor(private val repository: CurrentLocationSuggestionRepository) {
    fun execute(item: LocationSuggestionItem) = repository.saveCurrentLocationSuggestion(item)
}
