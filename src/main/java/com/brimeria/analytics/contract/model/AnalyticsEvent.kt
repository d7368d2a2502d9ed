package com.brimeria.analytics.contract.model

/**
 * Represents an analytics event with parameters and metadata
 */
data class AnalyticsEvent(
    /**
     * The event ID to identify the event in the analytics system
     */
    val eventId: String,
    
    /**
     * Custom event data as key-value pairs
     */
    val data: Map<String, Any?> = emptyMap()
)
