/*
 * Sends an analytics event to each provider configured for its id, or starts fetching the
 * configuration when none is loaded yet. sendEvent adds a timestamp and looks the id up in the
 * locally stored event map. It then calls EventRouter once per route with the stored event, the
 * provider value and the data. An empty map counts as uninitialized: the event is not routed, and
 * the fetch job is enqueued instead.
 */
package com.brimeria.analytics.domain.usecase

import com.brimeria.analytics.contract.exception.model.AnalyticsDataSourceException
import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.data.api.analytics.model.Providers
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.domain.config.AnalyticsConfig
import com.brimeria.analytics.domain.model.EventRoute
import com.brimeria.analytics.domain.router.EventRouter

import timber.log.Timber

internal class SendEventUseCaseImpl(
    private val localDataSource: AnalyticsLocalDataSource.WithProviders,
    private val fetchEventsConfigsUseCase: FetchEventsConfigsUseCase,
    private val eventRouter: EventRouter
) : SendEventUseCase {

    @Throws(AnalyticsDataSourceException::class)
    override fun sendEvent(analyticsEvent: AnalyticsEvent) {
        val data = addTimestamp(analyticsEvent)
        if (isInitialized()) {
            localDataSource
                .getEvents()[analyticsEvent.eventId]
                .also {
                    // An id missing from a non-empty map throws AnalyticsDataSourceException. The
                    // !! below therefore runs only on a found event.
                    it ?: throwEventNotFoundException(analyticsEvent.eventId)
                    buildRoutes(it!!.providers).entries.forEach { route ->
                        eventRouter.route(it, route.key, data)
                    }
                }
        } else {
            Timber.tag(AnalyticsConfig.tag).d(ROUTER_UNINITIALIZED_MESSAGE)
            fetchEventsConfigsUseCase.execute()
        }
    }

    private fun throwEventNotFoundException(eventId: String): Nothing =
        throw AnalyticsDataSourceException.get(String.format(EVENT_NOT_FOUND_MESSAGE, eventId))

    private fun addTimestamp(event: AnalyticsEvent): Map<String, Any?> {
        val timestamp = System.currentTimeMillis().toString()
        // The map plus operator builds a new map, so a timestamp key already in the event data is
        // replaced by this value.
        return event.data + (TIMESTAMP_KEY to timestamp)
    }

    private fun isInitialized(): Boolean =
        localDataSource.getEvents()
            .isNotEmpty()

    /**
     * Only providers with a non-null value get a route. For example, firebase and ga set with
     * datalakeOlx null gives two routes and no LURKER call.
     */
    private fun buildRoutes(providers: Providers): Map<EventRoute, String> {
        return mutableMapOf<EventRoute, String>().apply {
            providers.datalakeOlx?.let { this[EventRoute.Internal.LURKER] = it }
            providers.firebase?.let { this[EventRoute.External.FIREBASE] = it }
            providers.ga?.let { this[EventRoute.External.GA] = it }
        }
    }

    companion object {
        private const val TIMESTAMP_KEY = "timestamp"
        private const val EVENT_NOT_FOUND_MESSAGE = "Event with id %1s not found in memory events."
        private const val ROUTER_UNINITIALIZED_MESSAGE = "Event send failed. SDK not initialized. " +
                "Calling initialize again"
    }
}
