/*
 * Fetches realtime recommendations from the cloud source, sending the options' parameters and the
 * client portal's xDomain on every call. getRecommendationsLegacy is the RxJava Single form and
 * getRecommendations the suspend form. Neither form caches or maps the response.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.listing.RecommendationsCloudRepository
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse
import com.jalderex.core.domain.repository.RecommendationRepository
import io.reactivex.Single

class RecommendationRepositoryImpl(
    private val cloud: RecommendationsCloudRepository,
    private val client: Client
) : RecommendationRepository {

    override fun getRecommendationsLegacy(options: RecommendationOptions): Single<DiscoverResponse> =
        cloud.recommenderRealtimeLegacy(options.parameters, client.portal.xDomain)

    /**
     * client.portal.xDomain is read at call time, so each request uses whatever portal the Client
     * holds at that moment.
     */
    override suspend fun getRecommendations(options: RecommendationOptions): DiscoverResponse =
        cloud.recommenderRealtime(options.parameters, client.portal.xDomain)
}
