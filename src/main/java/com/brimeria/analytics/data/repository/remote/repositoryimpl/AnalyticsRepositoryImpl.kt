/*
 * Repository that fetches the events configs through the analytics service.
 */
package com.brimeria.analytics.data.repository.remote.repositoryimpl

import com.brimeria.analytics.data.api.analytics.AnalyticsService
import com.brimeria.analytics.data.api.analytics.model.EventsResponse
import com.brimeria.analytics.data.api.analytics.security.AnalyticsNetworkSecurity
import com.brimeria.analytics.domain.repository.AnalyticsRepository

/**
 * The network security and service are resolved on the first fetch, since the security loads a
 * native library; a failure there is returned as a failed Result like any network failure.
 */
internal class AnalyticsRepositoryImpl(
    private val networkSecurity: Lazy<AnalyticsNetworkSecurity>,
    private val service: Lazy<AnalyticsService>
) : AnalyticsRepository {

    /**
     * runCatching catches any Throwable, link errors included, but only while the path and service
     * are resolved; the fetch itself runs outside it. A lazy whose initializer threw stays unset,
     * so the next call tries again.
     */
    override suspend fun fetchEventsConfigs(): Result<EventsResponse> =
        runCatching { networkSecurity.value.analyticsApiPath() to service.value }
            .fold({ (path, api) -> api.fetchEventsConfigs(path) }, { Result.failure(it) })
}
