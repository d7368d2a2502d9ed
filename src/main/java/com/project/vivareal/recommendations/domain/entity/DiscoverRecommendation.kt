package com.project.vivareal.recommendations.domain.entity

import com.project.vivareal.pojos.Property

/***
 * Use this entity to pass data from the interactor to
 * the ViewModel
***/
data class DiscoverRecommendation(
    val recommender: String,
    val description: String?,
    val version: String?,
    val properties: List<Property>
)
