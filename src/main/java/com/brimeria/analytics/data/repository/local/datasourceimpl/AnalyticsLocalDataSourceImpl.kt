/*
 * Shared-preferences store serving both local roles. Events are kept as one JSON list and read
 * back as a map keyed by event id; the provider parameters are kept as one JSON object.
 */
package com.brimeria.analytics.data.repository.local.datasourceimpl

import android.content.Context
import com.brimeria.analytics.data.api.analytics.model.Event
import com.brimeria.analytics.data.api.analytics.model.ProvidersParameters
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Keeps the configs as JSON in shared preferences, so they outlive the process.
 */
internal class AnalyticsLocalDataSourceImpl(
    context: Context
) : AnalyticsLocalDataSource.WithProviders, AnalyticsLocalDataSource.WithCustomData {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val eventsSerializer = ListSerializer(Event.serializer())

    /**
     * When nothing is stored the result is an empty map, and when two saved events share an id,
     * associateBy keeps the later one. Malformed stored JSON makes decodeFromString throw.
     */
    override fun getEvents(): Map<String, Event> =
        preferences.getString(EVENTS_KEY, null)
            ?.let { Json.decodeFromString(eventsSerializer, it) }
            .orEmpty()
            .associateBy { it.eventId }

    override fun saveEvents(events: List<Event>) {
        // apply writes to disk in the background, but the new value is visible to the next read at
        // once.
        preferences.edit().putString(EVENTS_KEY, Json.encodeToString(eventsSerializer, events)).apply()
    }

    override fun getProvidersParameters(): ProvidersParameters? =
        preferences.getString(PARAMETERS_KEY, null)
            ?.let { Json.decodeFromString(ProvidersParameters.serializer(), it) }

    /**
     * Replaces any earlier parameters as a whole.
     */
    override fun saveProvidersParameters(providersParameters: ProvidersParameters) {
        preferences.edit()
            .putString(PARAMETERS_KEY, Json.encodeToString(ProvidersParameters.serializer(), providersParameters))
            .apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "analytics_sdk_configs"
        private const val EVENTS_KEY = "events"
        private const val PARAMETERS_KEY = "providers_parameters"
    }
}
