/*
 * Declares one callback, logError, which takes the recovered Throwable and returns nothing.
 */
package com.jalderex.core.domain.exception

/**
 * Receives errors the domain recovers from, so they can still be reported.
 */
interface ErrorHandler {
    fun logError(throwable: Throwable)
}
