/*
 * Combines a remote autocomplete stream with a synchronous local history of picked items; save
 * adds to that history and clear empties it.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionResponse
import io.reactivex.Observable

/**
 * Location autocomplete, and the locations the user picked from it.
 */
interface LocationSuggestionRepository {
    /**
     * It takes FilterParams, so the LocationSuggestionParams from GetLocationSuggestionsInteractor
     * arrive here as FilterParams.
     */
    fun getLocationSuggestions(params: FilterParams): Observable<LocationSuggestionResponse>

    /**
     * The picked locations, newest first.
     */
    fun getSavedLocationSuggestions(): List<LocationSuggestionItem>

    fun saveLocationSuggestion(item: LocationSuggestionItem)

    fun clearLocationSuggestions()
}
