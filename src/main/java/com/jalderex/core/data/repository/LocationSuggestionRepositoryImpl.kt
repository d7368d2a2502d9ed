/*
 * Fetches autocomplete results through the listing API, sending the portal host and the filter
 * params as a query map. It also keeps a history of picked suggestions in a local store.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionResponse
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import io.reactivex.Observable

/**
 * Autocomplete from the listing API; picked locations are kept newest first, without repeats.
 */
class LocationSuggestionRepositoryImpl(
    private val cloud: LocationSuggestionCloudRepository,
    private val client: Client,
    private val local: LocalStoreRepository<List<LocationSuggestionItem>>
) : LocationSuggestionRepository {

    override fun getLocationSuggestions(params: FilterParams): Observable<LocationSuggestionResponse> =
        cloud.getLocationSuggestions(client.portal.xDomain, params.toQueryMap())

    /**
     * orEmpty turns a missing stored list into an empty one.
     */
    override fun getSavedLocationSuggestions(): List<LocationSuggestionItem> = local.getResponse().orEmpty()

    override fun saveLocationSuggestion(item: LocationSuggestionItem) {
        // Example: saving B onto [A, B, C] drops the old B by equality and stores [B, A, C]. The
        // list is never trimmed to a size limit.
        local.setResponse(listOf(item) + getSavedLocationSuggestions().filter { it != item })
    }

    override fun clearLocationSuggestions() = local.clearCache()
}
