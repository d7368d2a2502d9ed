package com.jalderex.proposal.domain

import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.ProposalInfo

interface ProposalRepository {
    /**
     * Sends the proposal for the listing and gives the id of the negotiation it opened.
     */
    suspend fun sendProposal(listingDetail: ListingDetail, proposalInfo: ProposalInfo): Long
}
