/*
 * Keeps the one location suggestion treated as current in a local store. The getter passes the
 * store's value through, so it may be null, and each save replaces the previous item.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository

class CurrentLocationSuggestionRepositoryImpl(
    private val local: LocalStoreRepository<LocationSuggestionItem>
) : CurrentLocationSuggestionRepository {

    override fun getCurrentLocationSuggestion(): LocationSuggestionItem? = local.getResponse()

    override fun saveCurrentLocationSuggestion(item: LocationSuggestionItem) = local.setResponse(item)

    override fun clearCurrentLocationSuggestion() = local.clearCache()
}
