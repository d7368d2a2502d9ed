/*
 * Pairs top amenity strings with categories, each wrapped in CategoryResponse.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class AmenitiesCategoriesResponse(
    val topAmenities : List<String>,
    val categories: List<CategoryResponse>
)
