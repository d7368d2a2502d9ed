package com.jalderex.proposal.model

/**
 * The rent offered and the changes to the listing the tenant asks for.
 */
data class OfferProposal(
    val value: Long,
    val requests: String,
)
