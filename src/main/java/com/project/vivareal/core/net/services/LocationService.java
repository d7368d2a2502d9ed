/*
 * Asynchronous Retrofit call: the path and operation type go as named query parameters, any
 * further options are merged in from the map, and the resolved filter arrives through the
 * callback.
 */
package com.project.vivareal.core.net.services;

import com.project.vivareal.pojos.DeepLinkedFilter;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * Resolves the location path of a deep-linked result page ("/sp/sao-paulo") into its filter.
 */
public interface LocationService {
    @GET("/locations/deeplink")
    void getDeepLinkedList(@Query("path") String locationPath, @Query("operationType") String operationType,
                           @QueryMap Map<String, String> options, Callback<DeepLinkedFilter> callback);
}
