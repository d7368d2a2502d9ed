/*
 * Throwable data class with an optional message, for HTTP-related negotiation failures.
 */
package com.jalderex.core.domain.entity.negotiation.exception

data class NegotiationHttpException(override val message: String?) : Throwable()
