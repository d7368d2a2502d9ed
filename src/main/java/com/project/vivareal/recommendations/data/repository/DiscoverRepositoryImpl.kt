/*
 * Builds a query map from the coordinate list and user identifier, then asks the cloud data source
 * for real-time recommendations and maps each response into a domain recommendation. The map is
 * stored in the public params field, and the deferred call reads that field when the Single is
 * subscribed.
 */
package com.project.vivareal.recommendations.data.repository

import com.project.vivareal.recommendations.data.datasource.DiscoverCloudDataSource
import com.project.vivareal.recommendations.domain.entity.DiscoverRecommendation
import com.project.vivareal.recommendations.domain.entity.toDiscoverRecommendation
import com.project.vivareal.recommendations.domain.repository.DiscoverRepository
import io.reactivex.Single

class DiscoverRepositoryImpl(
    private val dataSource: DiscoverCloudDataSource
) : DiscoverRepository {

    lateinit var params: Map<String, String>

    override fun getDiscoverLists(
        latLgn: List<Double>,
        userIdentifier: String
    ): Single<List<DiscoverRecommendation>> {
        params = mapOf(
            "user" to userIdentifier,
            "quantity" to MAX_QUANTITY,
            "location" to latLgn.joinToString(","),
            "slots" to MAX_QUANTITY,
            "source" to DEFAULT_SOURCE
        )

        // Defer runs the data source call only on subscription, on the subscribing thread, and
        // turns a thrown exception into an error signal.
        return Single.defer {
            Single.just(dataSource.recommenderRealtime(params)
                .asSequence()
                .map { it.toDiscoverRecommendation() }
                .toList())
        }
    }

    companion object {
        const val MAX_QUANTITY = "10"
        const val DEFAULT_SOURCE = "DISCOVER"
    }
}
