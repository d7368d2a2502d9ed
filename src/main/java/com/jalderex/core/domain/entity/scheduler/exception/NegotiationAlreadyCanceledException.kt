/*
 * Throwable carrying a caller-supplied message, possibly null, with no cause attached.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class NegotiationAlreadyCanceledException(
    override val message: String?
) : Throwable()
