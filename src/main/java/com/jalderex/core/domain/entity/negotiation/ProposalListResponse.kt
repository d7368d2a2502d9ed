/*
 * Wraps a single DataProposal under a data field.
 */
package com.jalderex.core.domain.entity.negotiation

data class ProposalListResponse(
    val data: DataProposal
)
