package com.jalderex.core.domain.repository.favorite

import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse
import io.reactivex.Single

/**
 * Each lookup comes in two forms over the same response type: a suspending call and a legacy Rx
 * form returning a Single, so changes to one should be mirrored in the other.
 */
interface GlueFavoriteRepository {
    /**
     * Retrieves the favorite listings using a coroutine-based function.
     *
     * @return The favorite listings.
     */
    suspend fun getFavoriteListing(): FavoriteListingResponse

    /**
     * Retrieves the favorite listings using the legacy Rx API.
     *
     * @return A {@link Single} emitting the favorite listings.
     */
    fun getFavoriteListingLegacy(): Single<FavoriteListingResponse>
}
