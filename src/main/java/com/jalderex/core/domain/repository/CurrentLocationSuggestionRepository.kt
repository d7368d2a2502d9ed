/*
 * Holds one optional item through three synchronous calls; get is nullable, so callers must handle
 * the case where nothing is stored.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem

/**
 * The user's current location, kept as a suggestion.
 */
interface CurrentLocationSuggestionRepository {
    fun getCurrentLocationSuggestion(): LocationSuggestionItem?

    fun saveCurrentLocationSuggestion(item: LocationSuggestionItem)

    fun clearCurrentLocationSuggestion()
}
