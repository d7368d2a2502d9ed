/*
 * Pairs a listing id with an account id as one value.
 */
package com.jalderex.core.domain.entity.negotiation

data class NegotiationParams(
    val listingId: String,
    val accountId: String
)
