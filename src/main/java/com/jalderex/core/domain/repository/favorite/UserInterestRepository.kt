package com.jalderex.core.domain.repository.favorite

import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.savedsearches.SavedSearchItem
import io.reactivex.Observable
import retrofit2.Response

/**
 * Suspending methods each have a legacy Rx counterpart for favorites, which emits through an
 * Observable instead. Saved searches exist only in suspending form.
 */
interface UserInterestRepository {
    /**
     * Retrieves a list of user favorites.
     *
     * @param forceRefresh If true, forces a refresh of the favorites data.
     * @return The result.
     */
    suspend fun getFavorites(forceRefresh: Boolean): FavoriteResponse

    /**
     * Marks a listing as a favorite by the user.
     *
     * @param listingId The ID of the listing.
     * @return The result.
     */
    suspend fun favorite(listingId: String)

    /**
     * Removes a listing from the user's favorites.
     *
     * @param listingId The ID of the listing.
     * @return The result.
     */
    suspend fun deleteFavorite(listingId: String): Response<Unit>

    /**
     * Retrieves a list of saved searches.
     *
     * @return The result.
     */
    suspend fun getSavedSearches(): List<SavedSearchItem>

    /**
     * Saves a search with the given parameters.
     *
     * @param url The URL for the saved search.
     * @param filterParams The filter parameters.
     * @param name The name the user gave the search.
     * @param isOn Whether the saved search is active.
     * @return The result.
     */
    suspend fun saveSearch(url: String, filterParams: FilterParams, name: String, isOn: Boolean)

    /**
     * Deletes a saved search by its ID.
     *
     * @param savedSearchId The ID of the saved search.
     * @return The result.
     */
    suspend fun deleteSavedSearch(savedSearchId: String)

    /**
     * Retrieves a list of user favorites using the legacy Rx API.
     *
     * @param forceRefresh If true, forces a refresh of the favorites list.
     * @return An {@link Observable} emitting the favorites list.
     */
    fun getFavoritesLegacy(forceRefresh: Boolean): Observable<FavoriteResponse>

    /**
     * Marks a listing as a favorite using the legacy Rx API.
     *
     * @param listingId The ID of the property listing to be marked as a favorite.
     * @return An {@link Observable} emitting the result of the operation.
     */
    fun favoriteLegacy(listingId: String): Observable<Unit>

    /**
     * Removes a listing from the user's favorites using the legacy Rx API.
     *
     * @param listingId The ID of the property listing.
     * @return An {@link Observable} emitting the result.
     */
    fun deleteFavoriteLegacy(listingId: String): Observable<Response<Unit>>
}
