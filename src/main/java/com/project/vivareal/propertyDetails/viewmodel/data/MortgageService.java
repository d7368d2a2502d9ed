/*
 * Retrofit declaration of a single JSON POST that sends simulation parameters and delivers the
 * simulation result asynchronously to a callback.
 */
package com.project.vivareal.propertyDetails.viewmodel.data;

import com.project.vivareal.propertyDetails.viewmodel.model.SimulationParams;
import com.project.vivareal.propertyDetails.viewmodel.model.SimulationResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

public interface MortgageService {

    @Headers({"Content-Type: application/json"})
    @POST("/sac/simulate")
    void simulate(@Body SimulationParams params, Callback<SimulationResponse> callback);
}
