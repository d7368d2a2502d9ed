/*
 * Contracts for the local config store, split into two roles so each user asks only for the role
 * it needs.
 */
package com.brimeria.analytics.data.repository.local.datasource

import com.brimeria.analytics.data.api.analytics.model.Event
import com.brimeria.analytics.data.api.analytics.model.ProvidersParameters

/**
 * Local store of the events configs.
 */
internal interface AnalyticsLocalDataSource {

    interface WithProviders {
        /** Events by event id; empty until the configs are fetched. */
        fun getEvents(): Map<String, Event>
        fun saveEvents(events: List<Event>)
        /**
         * Null until parameters have been saved.
         */
        fun getProvidersParameters(): ProvidersParameters?
        fun saveProvidersParameters(providersParameters: ProvidersParameters)
    }

    /**
     * A marker role with no members.
     */
    interface WithCustomData
}
