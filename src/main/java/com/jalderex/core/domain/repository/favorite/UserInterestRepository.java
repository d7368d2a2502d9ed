package com.jalderex.core.domain.repository.favorite;

import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse;
import com.jalderex.core.domain.entity.filters.FilterParams;
import com.jalderex.core.domain.entity.savedsearches.SavedSearchItem;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

/**
 * Suspending methods return the result or the coroutine suspension marker through the Object
 * return; each has a legacy Rx counterpart for favorites, which emits through an Observable
 * instead. Saved searches exist only in suspending form.
 */
public interface UserInterestRepository {

    /**
     * Retrieves a list of user favorites.
     *
     * @param forceRefresh If true, forces a refresh of the favorites data.
     * @return The result.
     */
    @Nullable
    Object getFavorites(boolean forceRefresh, @NotNull Continuation<? super FavoriteResponse> callback);

    /**
     * Marks a listing as a favorite by the user.
     *
     * @param listingId The ID of the listing.
     * @return The result.
     */
    @Nullable
    Object favorite(@NotNull String listingId, @NotNull Continuation<? super Unit> callback);

    /**
     * Removes a listing from the user's favorites.
     *
     * @param listingId The ID of the listing.
     * @return The result.
     */
    @Nullable
    Object deleteFavorite(@NotNull String listingId, @NotNull Continuation<? super Response<Unit>> callback);

    /**
     * Retrieves a list of saved searches.
     *
     * @return The result.
     */
    @Nullable
    Object getSavedSearches(@NotNull Continuation<? super List<SavedSearchItem>> callback);

    /**
     * Saves a search with the given parameters.
     *
     * @param listingType The listing type.
     * @param filterParams The filter parameters.
     * @param url The URL for the saved search.
     * @param isOn Whether the saved search is active.
     * @return The result.
     */
    @Nullable
    Object saveSearch(@NotNull String listingType, @NotNull FilterParams filterParams, @NotNull String url, boolean isOn, @NotNull Continuation<? super Unit> callback);

    /**
     * Deletes a saved search by its ID.
     *
     * @param savedSearchId The ID of the saved search.
     * @return The result.
     */
    @Nullable
    Object deleteSavedSearch(@NotNull String savedSearchId, @NotNull Continuation<? super Unit> callback);

    /**
     * Retrieves a list of user favorites using the legacy Rx API.
     *
     * @param forceRefresh If true, forces a refresh of the favorites list.
     * @return An {@link Observable} emitting the favorites list.
     */
    @NotNull
    Observable<FavoriteResponse> getFavoritesLegacy(boolean forceRefresh);

    /**
     * Marks a listing as a favorite using the legacy Rx API.
     *
     * @param listingId The ID of the property listing to be marked as a favorite.
     * @return An {@link Observable} emitting the result of the operation.
     */
    @NotNull
    Observable<Unit> favoriteLegacy(@NotNull String listingId);

    /**
     * Removes a listing from the user's favorites using the legacy Rx API.
     *
     * @param listingId The ID of the property listing.
     * @return An {@link Observable} emitting the result.
     */
    @NotNull
    Observable<Response<Unit>> deleteFavoriteLegacy(@NotNull String listingId);
}
