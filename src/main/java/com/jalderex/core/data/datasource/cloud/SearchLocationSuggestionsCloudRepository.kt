/*
 * Declares the same locations endpoint as the Rx variant as a suspend function. It returns the
 * parsed response, or throws when the server answers with an error status.
 */
package com.jalderex.core.data.datasource.cloud

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/**
 * Location search on the listing API, suspending.
 */
interface SearchLocationSuggestionsCloudRepository {

    @GET("/v3/locations")
    suspend fun getSuggestions(
        @Header("x-domain") xDomain: String,
        @QueryMap params: Map<String, String>
    ): LocationSuggestionResponse
}
