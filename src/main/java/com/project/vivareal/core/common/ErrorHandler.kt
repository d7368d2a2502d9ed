package com.project.vivareal.core.common

import timber.log.Timber

/**
 * Reports errors the app recovers from, with the keys and breadcrumbs that help read them.
 */
object ErrorHandler : com.jalderex.core.domain.exception.ErrorHandler {

    private val customKeys = mutableMapOf<String, String>()

    fun recordException(throwable: Throwable?) {
        Timber.e(throwable, "recorded %s", customKeys)
    }

    fun recordThenReturnException(throwable: Throwable): Throwable {
        recordException(throwable)
        return throwable
    }

    fun log(message: String) {
        Timber.i(message)
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    override fun logError(throwable: Throwable) = recordException(throwable)
}
