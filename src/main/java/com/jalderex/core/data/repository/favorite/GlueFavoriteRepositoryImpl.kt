/*
 * Supplies the favourites listing by delegating to the cloud data source, passing the current
 * portal's source and xDomain, in both a coroutine form and a legacy RxJava Single form.
 */
package com.jalderex.core.data.repository.favorite

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse
import com.jalderex.core.data.datasource.cloud.favorite.GlueFavoriteCloudRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import io.reactivex.Single

class GlueFavoriteRepositoryImpl(
    private val cloud: GlueFavoriteCloudRepository,
    private val client: Client
) : GlueFavoriteRepository {

    /**
     * The portal values are read from the client on each call, so a portal change applies to the
     * next request.
     */
    override suspend fun getFavoriteListing() = cloud.getFavorites(client.portal.source, client.portal.xDomain)

    override fun getFavoriteListingLegacy(): Single<FavoriteListingResponse> =
        cloud.getFavoritesLegacy(client.portal.source, client.portal.xDomain)

}
