/*
 * Converts a data-source response into the domain entity, replacing a null recommender with an
 * empty string and keeping each recommendation's listing.
 */
package com.project.vivareal.recommendations.domain.entity

import com.project.vivareal.core.net.responses.RecommendationResponse
import com.project.vivareal.pojos.Property

fun DiscoverResponse.toDiscoverRecommendation(): DiscoverRecommendation =
    DiscoverRecommendation(
        recommender = this.recommender ?: "",
        description = this.description,
        version = this.version,
        properties = recommendations.toProperties()
    )

/**
 * A null receiver yields an empty list; otherwise listings keep their original order.
 */
private fun List<RecommendationResponse.Recommendation>?.toProperties(): List<Property> {
    val properties = mutableListOf<Property>()
    this?.forEach {
        properties.add(it.listing)
    }
    return properties
}
