/*
 * Crash-reporting wrapper: recordException sends to Crashlytics and logs a warning with the custom
 * keys set so far. setCustomKey feeds both, and the domain interface routes logError here.
 */
package com.project.vivareal.core.common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Reports errors the app recovers from, with the keys and breadcrumbs that help read them.
 */
object ErrorHandler : com.jalderex.core.domain.exception.ErrorHandler {

    /**
     * Lives for the process; a repeated key overwrites its value.
     */
    private val customKeys = mutableMapOf<String, String>()

    /**
     * Reaches the crash reporter even before the analytics set-up plants its crash-reporting tree;
     * the log stays below ERROR so that tree does not report it again.
     */
    fun recordException(throwable: Throwable?) {
        // A null throwable reaches only the log line.
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        Timber.w(throwable, "recorded %s", customKeys)
    }

    /**
     * Returns the same instance so a caller can record and rethrow in one expression.
     */
    fun recordThenReturnException(throwable: Throwable): Throwable {
        recordException(throwable)
        return throwable
    }

    fun log(message: String) {
        Timber.i(message)
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun logError(throwable: Throwable) = recordException(throwable)
}
