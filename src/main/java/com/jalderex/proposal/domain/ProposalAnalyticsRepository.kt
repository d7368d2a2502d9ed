/*
 * Analytics hooks for the proposal flow: finished proposals, the start of customizing, and
 * failures whose message may be null.
 */
package com.jalderex.proposal.domain

import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.PageSource

interface ProposalAnalyticsRepository {
    fun proposalCompleted(pageSource: PageSource, negotiation: Negotiation)

    fun customizeProposalStarted()

    fun proposalFailed(message: String?)
}
