package com.jalderex.madmetrics.events.consumers.marketing

/**
 * An event for the marketing provider.
 */
open class MarketingEvent(
    val name: String,
    val attributes: Map<String, Any?>?
)
