/*
 * Narrow event-sending interface so callers depend on neither the contract library nor its event
 * type.
 */
package com.project.vivareal.analytics.analyticssdk

/**
 * The events SDK as the app sees it.
 */
interface AnalyticsSdk {
    fun sendEvent(name: String, params: Map<String, Any?>)
}
