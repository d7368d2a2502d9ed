package com.brimeria.analytics.contract

import com.brimeria.analytics.contract.model.AnalyticsEvent

/**
 * Entry point of the SDK for the host app.
 */
interface AnalyticsContract {

    /**
     * Routes the event to every provider its config names. Errors are handled inside the SDK.
     */
    fun sendEvent(event: AnalyticsEvent)
}
