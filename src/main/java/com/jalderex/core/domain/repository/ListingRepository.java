package com.jalderex.core.domain.repository;

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse;
import com.jalderex.core.data.datasource.cloud.entity.ListingResponse;
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse;
import com.jalderex.core.domain.entity.filters.FilterParams;

import io.reactivex.Single;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListingRepository {
    
    @NotNull
    Single<ListingsResponse> getListingsLegacy(@NotNull FilterParams filterParams);
    
    @NotNull
    Single<ListingsResponse> getListingsByUrlLegacy(@NotNull String path, @NotNull Map<String, String> queryParameters);
    
    @Nullable
    Object getListings(@NotNull FilterParams filterParams, @NotNull Continuation<? super ListingsResponse> continuation);
    
    @Nullable
    Object getExpandedListings(@NotNull FilterParams filterParams, @NotNull String expand, @NotNull Continuation<? super ListingsResponse> continuation);
    
    @Nullable
    Object getFacets(@NotNull FilterParams filterParams, @NotNull Continuation<? super FacetsResponse> continuation);
    
    @Nullable
    Object getListingsByUrl(@NotNull String path, @NotNull Map<String, String> queryParameters, @NotNull Continuation<? super ListingsResponse> continuation);
    
    @NotNull
    Single<ListingResponse> getListingById(@NotNull String listingId);
    
    @NotNull
    Single<Object> getUriFragmentsByPath(@NotNull String pathname, @NotNull Map<String, String> queryParameters);
}
