/*
 * Declares the Retrofit calls for the user's favorites and saved searches. The paths have no
 * leading slash, so they resolve relative to the base URL's path, unlike the interfaces whose
 * paths start with a slash.
 */
package com.jalderex.core.data.datasource.cloud.favorite

import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.entity.savedsearches.SavedSearch
import com.jalderex.core.domain.entity.savedsearches.response.SavedSearchesResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each endpoint comes in two forms: the Legacy methods return Rx Observables, and their
 * counterparts are suspend functions.
 */
interface UserInterestCloudRepository {

    /**
     * The body is a free-form map serialized as JSON, and the caller chooses its keys and values.
     */
    @POST("favorites")
    fun favoriteLegacy(@Body params: HashMap<String, Any>): Observable<Unit>

    /**
     * Suspending form. It returns nothing and throws when the server answers with an error status.
     */
    @POST("favorites")
    suspend fun favorite(@Body params: HashMap<String, Any>)

    /**
     * The listing id fills the path segment, and source selects which portal the favorite belongs
     * to.
     */
    @DELETE("PROPERTY/{listingId}/favorite")
    fun deleteFavoriteLegacy(
        @Path("listingId") listingId: String,
        @Query("source") source: String
    ): Observable<Response<Unit>>

    /**
     * Same request as deleteFavoriteLegacy, but suspending; the Response wrapper keeps the HTTP
     * status visible.
     */
    @DELETE("PROPERTY/{listingId}/favorite")
    suspend fun deleteFavorite(
        @Path("listingId") listingId: String,
        @Query("source") source: String
    ): Response<Unit>

    /**
     * source selects the portal whose favorites are returned.
     */
    @GET("favorites")
    fun getFavoritesInterestLegacy(@Query("source") source: String): Observable<FavoriteResponse>

    /**
     * Suspending form of the same request. It returns the parsed response or throws on an error
     * status.
     */
    @GET("favorites")
    suspend fun getFavoritesInterest(@Query("source") source: String): FavoriteResponse

    /**
     * Saved searches take no source parameter, unlike the favorites endpoints.
     */
    @GET("searches")
    suspend fun getSavedSearches(): SavedSearchesResponse

    /**
     * Posts the saved search as the JSON body, and a success carries no result.
     */
    @POST("searches")
    suspend fun saveSearch(@Body params: SavedSearch)

    /**
     * The id is the saved search id inserted into the path.
     */
    @DELETE("searches/{id}")
    suspend fun deleteSavedSearch(@Path("id") id: String)
}
