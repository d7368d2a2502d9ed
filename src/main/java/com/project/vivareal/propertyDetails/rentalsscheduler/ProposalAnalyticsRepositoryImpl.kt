/*
 * Each proposal callback logs one Firebase event under a fixed name: completion carries the page
 * source's enum name and the negotiation id, failure its message, which may be null.
 */
package com.project.vivareal.propertyDetails.rentalsscheduler

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalderex.proposal.domain.ProposalAnalyticsRepository
import com.jalderex.proposal.model.Negotiation
import com.jalderex.proposal.model.PageSource

/**
 * The proposal flow's events, logged to Firebase Analytics.
 */
class ProposalAnalyticsRepositoryImpl(private val analytics: FirebaseAnalytics) : ProposalAnalyticsRepository {

    override fun proposalCompleted(pageSource: PageSource, negotiation: Negotiation) =
        analytics.logEvent("proposal_completed", bundleOf("page_source" to pageSource.name, "negotiation_id" to negotiation.id))

    /**
     * Logged with a null bundle, so the event carries no parameters.
     */
    override fun customizeProposalStarted() = analytics.logEvent("customize_proposal_started", null)

    override fun proposalFailed(message: String?) = analytics.logEvent("proposal_failed", bundleOf("message" to message))
}
