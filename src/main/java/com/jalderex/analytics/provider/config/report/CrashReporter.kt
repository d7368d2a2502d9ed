/*
 * Receives the exceptions the library catches; each implementation decides where they go.
 */
package com.jalderex.analytics.provider.config.report

/**
 * Receives the errors raised inside the library, which are never thrown to the caller.
 */
interface CrashReporter {
    fun logException(throwable: Throwable)
}
