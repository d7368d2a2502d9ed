package com.brimeria.analytics.domain.model

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest

/**
 * Properly formatted events to be sent to the analytics service.
 *
 */
sealed class CentralizedEvent {
    /**
     * A single named event whose data is handed to Firebase as it is.
     */
    data class FirebaseEvent (
        val eventName: String,
        val data: Map<String, Any>
    ): CentralizedEvent()

    /**
     * A whole batch of requests, so several events can be sent in one call.
     */
    data class LurkerEvent(
        val eventsRequest: List<LurkerEventRequest>
    ): CentralizedEvent()
}
