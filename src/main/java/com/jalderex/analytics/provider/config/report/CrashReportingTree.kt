/*
 * A Timber tree that forwards only throwables logged at ERROR or above; the tag and the message
 * are dropped.
 */
package com.jalderex.analytics.provider.config.report

import android.util.Log
import timber.log.Timber

/**
 * Hands the errors logged with a throwable to the crash reporter; every other log is dropped.
 */
class CrashReportingTree(private val crashReporter: CrashReporter) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // ASSERT ranks above ERROR, so wtf logs that carry a throwable are forwarded too.
        if (priority >= Log.ERROR && t != null) {
            crashReporter.logException(t)
        }
    }
}
