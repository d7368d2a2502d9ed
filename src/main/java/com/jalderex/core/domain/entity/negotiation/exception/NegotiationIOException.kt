/*
 * Throwable data class with an optional message, for IO-related negotiation failures.
 */
package com.jalderex.core.domain.entity.negotiation.exception

data class NegotiationIOException(override val message: String?) : Throwable()
