/*
 * Adapts AnalyticsSdk to the contract library by wrapping each name and parameter map in an
 * AnalyticsEvent and sending it.
 */
package com.project.vivareal.analytics.analyticssdk

import com.brimeria.analytics.contract.AnalyticsContract
import com.brimeria.analytics.contract.model.AnalyticsEvent

class AnalyticsSdkImpl(private val analyticsContract: AnalyticsContract) : AnalyticsSdk {

    override fun sendEvent(name: String, params: Map<String, Any?>) =
        analyticsContract.sendEvent(AnalyticsEvent(name, params))
}
