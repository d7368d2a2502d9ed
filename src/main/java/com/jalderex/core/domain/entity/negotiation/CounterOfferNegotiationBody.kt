/*
 * Carries a counter-offer on one negotiation, with its sender, payment type and value.
 */
package com.jalderex.core.domain.entity.negotiation

data class CounterOfferNegotiationBody(val from: String,
                                       val negotiationId: Long,
                                       val paymentType: String,
                                       val value: Long)
