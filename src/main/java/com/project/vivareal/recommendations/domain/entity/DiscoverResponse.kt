package com.project.vivareal.recommendations.domain.entity

import com.project.vivareal.core.net.responses.RecommendationResponse

/**
 * Use this entity to pass data from the data source to
 * the repository.
 * Must not be exposed to the ViewModel
*/

data class DiscoverResponse(
    val recommender: String?,
    val description: String,
    val version: String?,
    val recommendations: List<RecommendationResponse.Recommendation>
)
