package com.project.vivareal.recommendations.data.datasource

import com.project.vivareal.recommendations.domain.entity.DiscoverResponse

/**
 * Asks the realtime recommender for the discover lists; blocks until they arrive.
 */
interface DiscoverCloudDataSource {
    fun recommenderRealtime(params: Map<String, String>): List<DiscoverResponse>
}
