/*
 * Declares the realtime recommendations call in Rx and suspending forms. Both send the same params
 * and portal header.
 */
package com.jalderex.core.data.datasource.cloud.listing

import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/**
 * Paths start with a slash, like the listing interface's, so both resolve the same way against
 * the glue base URL.
 */
interface RecommendationsCloudRepository {

    /**
     * The params are not marked encoded, so Retrofit encodes them. X-DOMAIN carries the portal
     * host.
     */
    @GET("/v2/recommendations")
    fun recommenderRealtimeLegacy(
        @QueryMap params: Map<String, String>,
        @Header("X-DOMAIN") domain: String
    ): Single<DiscoverResponse>

    /**
     * Suspending form. It returns the parsed response or throws on an error status, where the Rx
     * form emits an error.
     */
    @GET("/v2/recommendations")
    suspend fun recommenderRealtime(
        @QueryMap params: Map<String, String>,
        @Header("X-DOMAIN") domain: String
    ): DiscoverResponse
}
