package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.ext.getPaginatedSearch
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This interactor is able to obtain a set of listings possibly filtered by a set of criteria and wrap them into a
 * [PaginatedSearch] result, which combines the listings response with the Glossary.
 * This interactor interacts with both the [ListingRepository] and the [GlossaryRepository]
 */
class GetListingsInteractor(
    private val listingRepository: ListingRepository,
    private val glossaryRepository: GlossaryRepository,
    private val saveFilterParamsInteractor: SaveFilterParamsInteractor
) {

    /**
     * Coroutine API
     */
    fun execute(filterParams: FilterParams, saveFilterParams: Boolean = false): Flow<PaginatedSearch> = flow {
        // Saving happens inside the flow, so it runs only on collection and again on every new
        // collection.
        if (saveFilterParams) {
            saveFilterParamsInteractor.execute(filterParams)
        }

        // Listings and glossary are fetched one after the other, not in parallel; a failure in
        // either ends the flow with that error and emits nothing.
        val response = listingRepository.getListings(filterParams)
        // The false argument is passed on every call from this interactor, whichever filter params
        // are used.
        val glossary = glossaryRepository.getGlossary(false)
        emit(response.getPaginatedSearch(glossary))
    }

    /**
     * Legacy RxJava API
     */
    fun legacyExecute(filterParams: FilterParams, saveFilterParams: Boolean = false): Single<PaginatedSearch> {
        // Runs eagerly when legacyExecute is called, before anyone subscribes, so filters are
        // saved even if the returned Single is never subscribed.
        if (saveFilterParams) {
            saveFilterParamsInteractor.execute(filterParams)
        }
        // zipWith subscribes to both Singles and emits once both succeed; an error from either
        // fails the result.
        return listingRepository.getListingsLegacy(filterParams)
            .zipWith(glossaryRepository.getGlossaryLegacy(false)) { portal: ListingsResponse, glossary: Glossary ->
                portal.getPaginatedSearch(glossary)
            }
    }
}
