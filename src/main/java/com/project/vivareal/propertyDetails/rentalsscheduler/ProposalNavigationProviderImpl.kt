package com.project.vivareal.propertyDetails.rentalsscheduler

import android.content.Context
import android.content.Intent
import com.jalderex.proposal.domain.ProposalNavigationProvider

/**
 * Follows a proposal on the user's proposal list.
 */
class ProposalNavigationProviderImpl : ProposalNavigationProvider {

    override fun navigateToViewProposal(negotiationId: Long, context: Context) {
        context.startActivity(
            Intent(context, ProposalListActivity::class.java).putExtra(ProposalListActivity.NEGOTIATION_ID, negotiationId)
        )
    }
}
