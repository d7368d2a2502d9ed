package com.jalderex.proposal.model

/**
 * A negotiation opened by a proposal; an id of 0 means none was sent yet.
 */
data class Negotiation(val id: Long) {
    fun isProposalSent() = id > 0
}
