/*
 * Fetches recommendations for the same options either as an RxJava Single or by suspending; both
 * forms yield a DiscoverResponse.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse
import io.reactivex.Single

interface RecommendationRepository {

    fun getRecommendationsLegacy(options: RecommendationOptions): Single<DiscoverResponse>

    suspend fun getRecommendations(options: RecommendationOptions): DiscoverResponse
}
