package com.jalderex.core.domain.repository.favorite;

import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each lookup comes in two forms over the same response type: a suspending call taking a
 * continuation and a legacy Rx form returning a Single, so changes to one should be mirrored in
 * the other.
 */
public interface GlueFavoriteRepository {

    /**
     * Retrieves the favorite listings using a coroutine-based function.
     *
     * @param callback A continuation callback for asynchronous result handling.
     * @return The result, or the coroutine suspension marker if the call suspends.
     */
    @Nullable
    Object getFavoriteListing(@NotNull Continuation<? super FavoriteListingResponse> callback);

    /**
     * Retrieves the favorite listings using the legacy Rx API.
     *
     * @return A {@link Single} emitting the favorite listings.
     */
    @NotNull
    Single<FavoriteListingResponse> getFavoriteListingLegacy();
}
