/*
 * Declares the Retrofit call for location autocomplete, returning an Observable that emits the
 * parsed response or an error.
 */
package com.jalderex.core.data.datasource.cloud

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/**
 * Location autocomplete on the listing API; the query map carries the typed text as q.
 */
interface LocationSuggestionCloudRepository {

    /**
     * The map is not marked encoded, so Retrofit encodes its keys and values itself.
     */
    @GET("/v3/locations")
    fun getLocationSuggestions(
        @Header("x-domain") xDomain: String,
        @QueryMap params: Map<String, String>
    ): Observable<LocationSuggestionResponse>
}
