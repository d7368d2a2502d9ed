/*
 * Declares a Retrofit endpoint that posts a lead as a JSON object with a fingerprint header and
 * returns a Single of the raw HTTP response.
 */
package com.jalderex.core.data.datasource.cloud.events;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LeadCloudRepository {
    /**
     * Because the result is wrapped in Response, non-success HTTP statuses arrive as values to
     * inspect rather than as Single errors, and the Unit type carries no body data.
     */
    @POST("/v3/leads")
    @NotNull
    Single<Response<Unit>> sendLead(@Body @NotNull JsonObject lead,
                                             @Header("fingerprint")
                                             @NotNull String fingerprint);
}
