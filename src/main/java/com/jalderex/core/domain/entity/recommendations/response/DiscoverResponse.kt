/*
 * Holds the discover reply as groups; each names its recommender, description and version, all
 * nullable, and carries a non-null list of scores.
 */
package com.jalderex.core.domain.entity.recommendations.response

import com.jalderex.core.domain.entity.recommendations.RecommendationScore

/**
 * Recommendations grouped by the recommender that made them.
 */
data class DiscoverResponse(val recommendations: List<Recommendation>) {
    data class Recommendation(
        val recommender: String?,
        val description: String?,
        val version: String?,
        val scores: List<RecommendationScore>
    )
}
