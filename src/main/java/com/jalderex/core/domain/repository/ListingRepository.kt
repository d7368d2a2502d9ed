/*
 * Declares listing searches in two forms: the Legacy methods return an RxJava Single, and the
 * suspending ones return the response directly. A search takes either FilterParams or a site path
 * plus a query map.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import io.reactivex.Single

interface ListingRepository {

    fun getListingsLegacy(filterParams: FilterParams): Single<ListingsResponse>

    fun getListingsByUrlLegacy(path: String, queryParameters: Map<String, String>): Single<ListingsResponse>

    suspend fun getListings(filterParams: FilterParams): ListingsResponse

    suspend fun getExpandedListings(filterParams: FilterParams, expand: String): ListingsResponse

    suspend fun getFacets(filterParams: FilterParams): FacetsResponse

    suspend fun getListingsByUrl(path: String, queryParameters: Map<String, String>): ListingsResponse

    fun getListingById(listingId: String): Single<ListingResponse>

    /**
     * The result is typed Any, so callers must cast it to whatever type they expect.
     */
    fun getUriFragmentsByPath(pathname: String, queryParameters: Map<String, String>): Single<Any>
}
