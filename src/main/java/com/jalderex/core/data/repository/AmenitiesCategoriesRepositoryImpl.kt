/*
 * Fetches amenity categories from public storage and stores each successful reply, so a later
 * failure can fall back to it.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository

/**
 * Amenity categories from public storage; the stored copy answers when the cloud fails.
 */
class AmenitiesCategoriesRepositoryImpl(
    private val cloud: FirebasePublicStorageServices,
    private val local: LocalStoreRepository<AmenitiesCategoriesResponse>
) : AmenitiesCategoriesRepository {

    /**
     * Any error in the cloud call or in saving its result falls back to the stored copy. With
     * nothing stored, the original error is rethrown.
     */
    override suspend fun getCategories(): AmenitiesCategoriesResponse =
        runCatching { cloud.getAmenitiesCategories(FILE_NAME).also { local.setResponse(it) } }
            .getOrElse { error -> local.getResponse() ?: throw error }

    companion object {
        /**
         * Given without .json, which the storage path adds.
         */
        private const val FILE_NAME = "amenities_categories"
    }
}
