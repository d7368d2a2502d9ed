/*
 * Throwable data class with an optional message, for generic negotiation failures.
 */
package com.jalderex.core.domain.entity.negotiation.exception

data class NegotiationGenericException(override val message: String?) : Throwable()
