package com.jalderex.core.data.datasource.cloud.favorite;

import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse;
import com.jalderex.core.domain.entity.savedsearches.SavedSearch;
import com.jalderex.core.domain.entity.savedsearches.response.SavedSearchesResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each endpoint comes in two forms: the Legacy methods return Rx Observables, and their
 * counterparts are suspend functions that take a Continuation and return Object.
 */
public interface UserInterestCloudRepository {

    @POST("favorites")
    @NotNull
    Observable<Unit> favoriteLegacy(@Body() @NotNull HashMap<String, Object> params);

    @Nullable
    @POST("favorites")
    Object favorite(@Body() @NotNull HashMap<String, Object> params,
                    @NotNull Continuation<? super Unit> continuation);

    /**
     * The listing id fills the path segment, and source selects which portal the favorite belongs
     * to.
     */
    @DELETE("PROPERTY/{listingId}/favorite")
    @NotNull
    Observable<Response<Unit>> deleteFavoriteLegacy(@Path("listingId") @NotNull String listingId,
                                    @Query("source") @NotNull String source);

    /**
     * Same request as deleteFavoriteLegacy, but suspending; the Response wrapper keeps the HTTP
     * status visible.
     */
    @DELETE("PROPERTY/{listingId}/favorite")
    @Nullable
    Object deleteFavorite(@Path("listingId") @NotNull String listingId,
                          @Query("source") @NotNull String source,
                          @NotNull Continuation<? super Response<Unit>> continuation);

    @NotNull
    @GET("favorites")
    Observable<FavoriteResponse> getFavoritesInterestLegacy(@Query("source") @NotNull String source);

    @Nullable
    @GET("favorites")
    Object getFavoritesInterest(@Query("source") @NotNull String source,
                      @NotNull Continuation<? super FavoriteResponse> continuation);

    /**
     * Saved searches take no source parameter, unlike the favorites endpoints.
     */
    @Nullable
    @GET("searches")
    Object getSavedSearches(@NotNull Continuation<? super SavedSearchesResponse> continuation);

    @Nullable
    @POST("searches")
    Object saveSearch(@Body() @NotNull SavedSearch params, @NotNull Continuation<? super Unit> continuation);

    /**
     * The id is the saved search id inserted into the path.
     */
    @Nullable
    @DELETE("searches/{id}")
    Object deleteSavedSearch(@Path("id") @NotNull String id,
                         @NotNull Continuation<? super Unit> continuation);
}
