/*
 * Host-supplied navigation to a negotiation's proposal view, by id, using a Context.
 */
package com.jalderex.proposal.domain

import android.content.Context

interface ProposalNavigationProvider {
    fun navigateToViewProposal(negotiationId: Long, context: Context)
}
