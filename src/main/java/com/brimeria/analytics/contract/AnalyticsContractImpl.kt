/*
 * Host-facing entry point that passes each event to SendEventUseCase and logs SDK errors through
 * ErrorHandlerWrapper.
 */
package com.brimeria.analytics.contract

import com.brimeria.analytics.contract.exception.model.AnalyticsException
import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.domain.exception.wrapper.ErrorHandlerWrapper.handleError
import com.brimeria.analytics.domain.usecase.SendEventUseCase

internal class AnalyticsContractImpl(
    private val sendEventUseCase: SendEventUseCase
) : AnalyticsContract {

    override fun sendEvent(event: AnalyticsEvent) {
        // Only AnalyticsException and its subtypes are caught; any other exception reaches the
        // caller.
        try {
            sendEventUseCase.sendEvent(event)
        } catch (exception: AnalyticsException) {
            exception.handleError()
        }
    }
}
