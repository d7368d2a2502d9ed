/*
 * Retrofit API fetching the events configs from one GET path; encoded keeps the slashes in that
 * path.
 */
package com.brimeria.analytics.data.api.analytics

import com.brimeria.analytics.data.api.analytics.model.EventsResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface AnalyticsService {
    @GET("/{path}")
    suspend fun fetchEventsConfigs(@Path(value = "path", encoded = true) path: String): Result<EventsResponse>
}
