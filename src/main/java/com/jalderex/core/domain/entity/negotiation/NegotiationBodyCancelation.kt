/*
 * Carries a cancellation type and a reason string for cancelling a negotiation.
 */
package com.jalderex.core.domain.entity.negotiation

data class NegotiationBodyCancelation(val cancelType: String, val reason: String)
