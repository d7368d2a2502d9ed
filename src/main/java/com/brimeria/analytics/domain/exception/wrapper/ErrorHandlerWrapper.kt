/*
 * Logging sink for SDK errors under the SDK tag; Timber writes nothing until the host plants a
 * tree.
 */
package com.brimeria.analytics.domain.exception.wrapper

import com.brimeria.analytics.contract.exception.model.AnalyticsException
import com.brimeria.analytics.domain.config.AnalyticsConfig
import timber.log.Timber

/**
 * SDK errors are logged and never thrown to the host app.
 */
internal object ErrorHandlerWrapper {

    fun handle(exception: AnalyticsException) {
        Timber.tag(AnalyticsConfig.tag).e(exception)
    }

    /**
     * Extension form, so a catch block can call exception.handleError().
     */
    fun AnalyticsException.handleError() = handle(this)
}
