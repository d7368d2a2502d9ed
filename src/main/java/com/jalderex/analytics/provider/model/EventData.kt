package com.jalderex.analytics.provider.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One logged event as stored on disk and sent to the backend.
 */
data class EventData @JsonCreator constructor(
    @JsonProperty("eventId") val eventId: String,
    @JsonProperty("event") val event: Map<String, Any?>
)
