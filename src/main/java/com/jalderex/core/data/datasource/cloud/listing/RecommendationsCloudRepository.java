package com.jalderex.core.data.datasource.cloud.listing;

import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse;

import io.reactivex.Single;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

/**
 * Relative paths resolve against the client's base URL, unlike the leading-slash paths in the
 * listing interface.
 */
public interface RecommendationsCloudRepository {

    /**
     * The params are not marked encoded, so Retrofit encodes them. X-DOMAIN carries the portal
     * host.
     */
    @NotNull
    @GET("v2/recommendations")
    Single<DiscoverResponse> recommenderRealtimeLegacy(@QueryMap @NotNull Map<String, String> params,
                                                        @Header("X-DOMAIN") @NotNull String domain);

    @Nullable
    @GET("v2/recommendations")
    Object recommenderRealtime(@QueryMap @NotNull Map<String, String> params,
                               @Header("X-DOMAIN") @NotNull String domain,
                               @NotNull Continuation<? super DiscoverResponse> continuation);
}
