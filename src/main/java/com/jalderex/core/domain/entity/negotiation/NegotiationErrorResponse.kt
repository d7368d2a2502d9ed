/*
 * Carries an error code and message as a Throwable, so it can be thrown.
 */
package com.jalderex.core.domain.entity.negotiation

data class NegotiationErrorResponse(val code: String, val error: String) : Throwable()
