/*
 * Loads listings, single listings, URI fragments and facets from the listing cloud source, passing
 * the current portal's xDomain on every call. getListingsLegacy, getListings and
 * getExpandedListings build their queries with getFilterParamsWithPortal. Path-based queries
 * instead pass their map through translateUnitTypesIfNecessary, using the glossary cached at call
 * time. Legacy methods return RxJava Singles, while the suspend variants return the responses
 * directly.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.data.datasource.cloud.listing.ListingCloudRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.ext.translateUnitTypesIfNecessary
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository
import io.reactivex.Single
import java.util.Locale

class ListingRepositoryImpl constructor(
    private val cloud: ListingCloudRepository,
    private val client: Client,
    private val unitTypeRepository: UnitTypeRepository
) : ListingRepository {

    companion object {
        /**
         * getFacets sets this value as the includeFields filter.
         */
        const val INCLUDE_FIELDS_FACETS = "facets"
    }

    /**
     * Read on each use, so later cache updates are seen.
     */
    private val unitTypeGlossary: Map<String, String>
        get() = unitTypeRepository.cachedUnitTypeUrlGlossary

    /**
     * toMutableMap makes a new map, so adding the portal entry leaves the FilterParams output
     * untouched. For example, a portal source "abc" adds portal=ABC. Locale.ROOT keeps the
     * upper-casing independent of the device language.
     */
    private fun getFilterParamsWithPortal(filterParams: FilterParams): Map<String, String> {
        return filterParams.toQueryMap().toMutableMap().apply {
            // Overrides any "portal" value from the filter params.
            put("portal", client.portal.source.uppercase(Locale.ROOT))
        }
    }

    override fun getListingsLegacy(filterParams: FilterParams): Single<ListingsResponse> {
        val queryMap = getFilterParamsWithPortal(filterParams)
        return cloud.getListings(client.portal.xDomain, queryMap)
    }

    override fun getListingById(listingId: String): Single<ListingResponse> {
        // The request asks for the listing, link, medias and account sections, and adds no portal
        // entry.
        return cloud.getListingById(client.portal.xDomain, listingId, mapOf("includeFields" to "listing,link,medias,account"))
    }

    override fun getListingsByUrlLegacy(path: String, queryMap: Map<String, String>): Single<ListingsResponse> {

        return cloud.getListingsByUrl(
            client.portal.xDomain,
            path,
            queryMap.translateUnitTypesIfNecessary(unitTypeGlossary)
        )
    }

    override fun getUriFragmentsByPath(
        path: String,
        queryMap: Map<String, String>
    ): Single<Any> {
        return cloud.getUriFragmentsByPath(
            client.portal.xDomain,
            path,
            queryMap.translateUnitTypesIfNecessary(unitTypeGlossary)
        )
    }

    override suspend fun getExpandedListings(filterParams: FilterParams, path: String): ListingsResponse {

        // The argument order differs from the sibling calls: path comes before xDomain.
        return cloud.getExpandedListings(
            path,
            client.portal.xDomain,
            getFilterParamsWithPortal(filterParams)
        )
    }

    override suspend fun getListings(filterParams: FilterParams): ListingsResponse {
        val queryMap = getFilterParamsWithPortal(filterParams)
        return cloud.getListingsV2(client.portal.xDomain, queryMap)
    }

    override suspend fun getListingsByUrl(path: String, queryMap: Map<String, String>): ListingsResponse {

        return cloud.getListingsByUrlV2(
            client.portal.xDomain,
            path,
            queryMap.translateUnitTypesIfNecessary(unitTypeGlossary)
        )
    }

    override suspend fun getFacets(filterParams: FilterParams): FacetsResponse {
        // The filters are copied through the Builder with includeFields set to facets. Unlike the
        // listing queries, no portal entry is added.
        val queryMapFacetsOnly = FilterParams.Builder(filterParams).withIncludeFields(INCLUDE_FIELDS_FACETS).build().toQueryMap()

        return cloud.getFacets(client.portal.xDomain, queryMapFacetsOnly)
    }
}
