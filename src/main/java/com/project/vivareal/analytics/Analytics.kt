/*
 * Single analytics facade the app injects; typed events and the user id go straight to MadMetrics.
 */
package com.project.vivareal.analytics

import com.jalderex.madmetrics.MadMetrics
import com.jalderex.madmetrics.events.common.Event

/**
 * The app's entry point for typed events: each one goes to MadMetrics, which fans it out to its
 * providers. A null event is dropped.
 */
class Analytics(private val madMetrics: MadMetrics) {

    /**
     * excludeProviders holds names from Provider, such as "clickstream".
     */
    fun track(event: Event?, excludeProviders: List<String>? = null) {
        event?.let { madMetrics.track(it, excludeProviders) }
    }

    fun setUserId(userId: String?) = madMetrics.setUserId(userId)
}
