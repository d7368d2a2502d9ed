/*
 * Pairs one LocationSuggestionItemResponse with time, maxScore and totalCount metadata.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class LocationSuggestionCategoryResponse(
    val time: Int,
    val maxScore: Double,
    val totalCount: Int,
    val result: LocationSuggestionItemResponse
)
