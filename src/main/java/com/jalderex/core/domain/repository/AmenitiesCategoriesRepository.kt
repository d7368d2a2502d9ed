/*
 * Loads the amenity categories as the raw cloud response, through a single suspending call.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse

interface AmenitiesCategoriesRepository {
    suspend fun getCategories(): AmenitiesCategoriesResponse
}
