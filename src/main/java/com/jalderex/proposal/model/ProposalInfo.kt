/*
 * Pairs an offer with the tenant's details in one value.
 */
package com.jalderex.proposal.model

data class ProposalInfo(
    val offer: OfferProposal,
    val tenantInfoData: TenantInfoData,
)
