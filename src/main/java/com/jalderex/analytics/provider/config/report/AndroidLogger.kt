/*
 * Writes each reported throwable to logcat at error level under one fixed tag, together with its
 * stack trace.
 */
package com.jalderex.analytics.provider.config.report

import android.util.Log

/**
 * Default reporter: writes the error to logcat. It uses Log directly, not Timber, so a report never
 * goes back through CrashReportingTree.
 */
class AndroidLogger : CrashReporter {
    override fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    companion object {
        private const val TAG = "ClickStream"
    }
}
