/*
 * Loads the events configs and returns success or failure as a Result.
 */
package com.brimeria.analytics.domain.repository

import com.brimeria.analytics.data.api.analytics.model.EventsResponse

internal interface AnalyticsRepository {
    suspend fun fetchEventsConfigs(): Result<EventsResponse>
}
