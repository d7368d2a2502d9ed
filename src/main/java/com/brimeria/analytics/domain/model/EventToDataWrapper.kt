package com.brimeria.analytics.domain.model

import com.brimeria.analytics.data.api.analytics.model.Event

/**
 * Class containing the [Event] data to be sent to the external analytics service along with its corresponding values to be mapped.
 *
 * @property event the [Event] to be sent.
 * @property data a map with the event's data values.
 */
internal data class EventToDataWrapper(
    val event: Event,
    val data: Map<String, Any?>?
)
