/*
 * Declares the listing API calls for single listings, searches, facets and site paths, in Rx or
 * suspending form. Search, facet and page calls share the same filter map. The page endpoints take
 * a site path in place of structured search filters.
 */
package com.jalderex.core.data.datasource.cloud.listing

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Every call sends the portal host as the x-domain header. Filter maps are marked encoded, so
 * their keys and values must already be URL-encoded, or they reach the server altered.
 */
interface ListingCloudRepository {

    /**
     * The listing id fills a path segment that Retrofit encodes, unlike the filter map.
     */
    @GET("/v2/listing/{listingId}")
    fun getListingById(
        @Header("x-domain") xDomain: String,
        @Path("listingId") listingId: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): Single<ListingResponse>

    @GET("/v2/listings")
    fun getListings(
        @Header("x-domain") xDomain: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): Single<ListingsResponse>

    @GET("/v2/listings")
    suspend fun getListingsV2(
        @Header("x-domain") xDomain: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): ListingsResponse

    /**
     * sourceId becomes the last path segment, and the filters apply as in an ordinary search.
     */
    @GET("/v2/listings/{sourceId}")
    suspend fun getExpandedListings(
        @Path("sourceId") sourceId: String,
        @Header("x-domain") xDomain: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): ListingsResponse

    /**
     * Same request as getListingsV2, but the reply is parsed into FacetsResponse instead of a
     * listings response.
     */
    @GET("/v2/listings")
    suspend fun getFacets(
        @Header("x-domain") xDomain: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): FacetsResponse

    /**
     * The path is marked encoded, so its slashes stay as separators and one site path can span
     * several segments.
     */
    @GET("/v2/page/{path}")
    fun getListingsByUrl(
        @Header("x-domain") xDomain: String,
        @Path(encoded = true, value = "path") path: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): Single<ListingsResponse>

    @GET("/v2/page/{path}")
    suspend fun getListingsByUrlV2(
        @Header("x-domain") xDomain: String,
        @Path(encoded = true, value = "path") path: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): ListingsResponse

    /**
     * The reply type is Any, so the converter yields an untyped structure that the caller must
     * read itself.
     */
    @GET("/v2/page/{path}")
    fun getUriFragmentsByPath(
        @Header("x-domain") xDomain: String,
        @Path(encoded = true, value = "path") path: String,
        @QueryMap(encoded = true) filters: Map<String, String>
    ): Single<Any>
}
