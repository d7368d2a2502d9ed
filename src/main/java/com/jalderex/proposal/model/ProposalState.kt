/*
 * A closed set of proposal flow states. Only the sent-success state carries data: the proposal
 * info and its negotiation id.
 */
package com.jalderex.proposal.model

sealed class ProposalState {
    object Loading : ProposalState()
    object Edit : ProposalState()

    object OpenCustomizedProposal : ProposalState()

    object FinishCustomizeProposal : ProposalState()

    object OpenProposalDetail : ProposalState()

    object FinishProposal : ProposalState()

    data class SentProposalSuccess(val proposalInfo: ProposalInfo, val negotiationId: Long) : ProposalState()
    object Error : ProposalState()
}
