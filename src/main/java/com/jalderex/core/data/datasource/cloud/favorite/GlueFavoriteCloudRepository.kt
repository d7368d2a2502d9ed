/*
 * Declares the favorites request twice, once suspending and once as an Rx Single. Both send the
 * same source query and x-domain header.
 */
package com.jalderex.core.data.datasource.cloud.favorite

import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The signed-in user's favourite listings, with each listing in full, from the listing API.
 */
interface GlueFavoriteCloudRepository {

    @GET("/v2/favorites")
    suspend fun getFavorites(
        @Query("source") source: String,
        @Header("x-domain") xDomain: String
    ): FavoriteListingResponse

    /**
     * The Rx form, where the Single emits one response or an error.
     */
    @GET("/v2/favorites")
    fun getFavoritesLegacy(
        @Query("source") source: String,
        @Header("x-domain") xDomain: String
    ): Single<FavoriteListingResponse>
}
