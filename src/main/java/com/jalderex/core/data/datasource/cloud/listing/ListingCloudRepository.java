package com.jalderex.core.data.datasource.cloud.listing;

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse;
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse;
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse;

import io.reactivex.Single;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Every call sends the portal host as the x-domain header. Filter maps are marked encoded, so
 * their keys and values must already be URL-encoded, or they reach the server altered.
 */
public interface ListingCloudRepository {

    @NotNull
    @GET("/v2/listing/{listingId}")
    Single<ListingResponse> getListingById(
        @Header("x-domain") @NotNull String xDomain,
        @Path("listingId") @NotNull String listingId,
        @QueryMap(encoded = true) @NotNull Map<String, String> filters);

    @NotNull
    @GET("/v2/listings")
    Single<ListingsResponse> getListings(
        @Header("x-domain") @NotNull String xDomain,
        @QueryMap(encoded = true) @NotNull Map<String, String> filters);

    @Nullable
    @GET("/v2/listings")
    Object getListingsV2(
        @Header("x-domain") @NotNull String xDomain,
        @QueryMap(encoded = true) @NotNull Map<String, String> filters,
        @NotNull Continuation<? super ListingsResponse> continuation);

    @Nullable
    @GET("/v2/listings/{sourceId}")
    Object getExpandedListings(
        @Path("sourceId") @NotNull String sourceId,
        @Header("x-domain") @NotNull String xDomain,
        @QueryMap(encoded = true) @NotNull Map<String, String> filters,
        @NotNull Continuation<? super ListingsResponse> continuation);

    /**
     * Uses the same endpoint as getListingsV2 and relies on the filters to request facets,
     * decoding into FacetsResponse.
     */
    @Nullable
    @GET("/v2/listings")
    Object getFacets(
        @Header("x-domain") @NotNull String xDomain,
        @QueryMap(encoded = true) @NotNull Map<String, String> filters,
        @NotNull Continuation<? super FacetsResponse> continuation);

    /**
     * The path is encoded by Retrofit here, so a slash inside it is escaped.
     */
    @NotNull
    @GET("/v2/page/{path}")
    Single<ListingsResponse> getListingsByUrl(
            @Header("x-domain") @NotNull String xDomain,
            @Path("path") @NotNull String path,
            @QueryMap(encoded = true) @NotNull Map<String, String> filters);

    @Nullable
    @GET("/v2/page/{path}")
    Object getListingsByUrlV2(
            @Header("x-domain") @NotNull String xDomain,
            @Path("path") @NotNull String path,
            @QueryMap(encoded = true) @NotNull Map<String, String> filters,
            @NotNull Continuation<? super ListingsResponse> continuation);

    /**
     * Unlike the other page calls, the path is passed encoded, so slashes separate real URL
     * segments. The result stays an untyped Object.
     */
    @NotNull
    @GET("/v2/page/{path}")
    Single<Object> getUriFragmentsByPath(
            @Header("x-domain") @NotNull String xDomain,
            @Path(encoded = true, value = "path") @NotNull String path,
            @QueryMap(encoded = true) @NotNull Map<String, String> filters);

}
