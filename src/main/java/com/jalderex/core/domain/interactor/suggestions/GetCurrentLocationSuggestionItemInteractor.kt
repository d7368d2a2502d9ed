/*
 * Reads the stored current-location suggestion from its repository; callers get null whenever the
 * repository holds none.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository

class GetCurrentLocationSuggestionItemInteractor(private val repository: CurrentLocationSuggestionRepository) {
    fun execute(): LocationSuggestionItem? = repository.getCurrentLocationSuggestion()
}
