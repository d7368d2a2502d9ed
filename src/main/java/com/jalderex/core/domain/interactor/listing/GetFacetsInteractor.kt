/*
 * Builds the facet items for a listing filter. The given facets are merged into a temporary copy
 * of the filter params. On the IO context, the glossary, the amenity category names and the facet
 * data are then fetched concurrently and combined by withGlossary. Any failure returns an empty
 * list.
 */
package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.data.datasource.cloud.entity.Facet
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.listing.FacetItem
import com.jalderex.core.domain.ext.withGlossary
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetFacetsInteractor(
    private val listingRepository: ListingRepository,
    private val glossaryRepository: GlossaryRepository,
    private val amenitiesCategoriesRepository: AmenitiesCategoriesRepository,
    private val contextProvider: AlfredContextProvider
) {
    suspend fun execute(
        facets: List<Facet>,
        params: FilterParams,
        noCategoryDefaultLabel: String
    ): List<FacetItem> = try {
        // The merged params go only to getFacets. The caller's params object is not passed
        // anywhere else.
        val newTemporaryParams = FilterParams.Builder(params).withFacets(facets).build()
        withContext(contextProvider.io) {
            val glossary = async { glossaryRepository.getGlossary(false) }
            val amenitiesCategories = async { amenitiesCategoriesRepository.getCategories().categories.map { it.category } }
            val listings = async { listingRepository.getFacets(newTemporaryParams) }
            listings.await().withGlossary(glossary.await(), amenitiesCategories.await(), noCategoryDefaultLabel)
        }
    } catch (e: Throwable) {
        // A failure in any fetch or in the mapping ends here, so callers see the same result as
        // when there are no facets.
        emptyList()
    }
}
