/*
 * Holds untyped results with a total kept independently of the list size.
 */
package com.jalderex.core.domain.entity.negotiation

data class NegotiationResponse(
    val results: List<Any>,
    val total: Long
)
