/*
 * Fetches the listings for a site path and its query parameters, then builds a PaginatedSearch
 * from them with the glossary.
 */
package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.ext.getPaginatedSearch
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A search page given by a site path, such as a deep link's.
 */
class GetListingsByUrlInteractor(
    private val listingRepository: ListingRepository,
    private val glossaryRepository: GlossaryRepository
) {
    /**
     * This is a cold flow: nothing is fetched until it is collected, and each collection fetches
     * again and emits one PaginatedSearch.
     */
    fun execute(
        path: String,
        queryParameters: Map<String, String>,
        forceRefreshGlossary: Boolean = false
    ): Flow<PaginatedSearch> = flow {
        val response = listingRepository.getListingsByUrl(path, queryParameters)
        // The glossary is read only after the listings arrive, one call after the other.
        emit(response.getPaginatedSearch(glossaryRepository.getGlossary(forceRefreshGlossary)))
    }
}
