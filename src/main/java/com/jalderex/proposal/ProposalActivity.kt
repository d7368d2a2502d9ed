/*
 * Hosts the Compose proposal flow for one listing. On a first start it asks the negotiation
 * interactor for the account's negotiations on the listing and takes the first result map whose
 * "id" is a number. It then starts the view model with that negotiation, or none, plus the saved
 * user info. The content is set straight away and shows whatever state the view model holds
 * meanwhile. The view model and the three collaborators come from Koin.
 */
package com.jalderex.proposal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.jalderex.core.domain.entity.negotiation.NegotiationParams
import com.jalderex.core.domain.interactor.negotiation.GetNegotiationInteractor
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.proposal.model.Negotiation
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The proposal flow for the listing in [LISTING_DETAIL]; a proposal that the account in [ACCOUNT_ID]
 * already sent for it opens as sent.
 */
class ProposalActivity : ComponentActivity() {

    private val viewModel: ProposalViewModel by viewModel()
    private val userPreferences: UserPreferencesRepository by inject()
    private val getNegotiation: GetNegotiationInteractor by inject()
    private val resourceProvider: TransactionComposableResourceProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listing extra is required; without it the non-null assertion throws
        // NullPointerException in onCreate.
        val listing = intent.getParcelableExtra<ListingDetail>(LISTING_DETAIL)!!
        // Runs only on a first start, so on recreation the view model keeps its current flow and
        // is not started again.
        if (savedInstanceState == null) lifecycleScope.launch {
            // A failed look-up starts a new proposal.
            val params = NegotiationParams(listing.listingId, intent.getStringExtra(ACCOUNT_ID).orEmpty())
            // Results are untyped: for example, [{"id": 42.0}] gives 42L through Number.toLong,
            // and entries that are not maps or lack a numeric id are skipped. When nothing
            // matches, initProposalFlow gets null.
            val sent = runCatching { getNegotiation.execute(params).results }
                .getOrNull()?.firstNotNullOfOrNull { (it as? Map<*, *>)?.get("id") as? Number }
            viewModel.initProposalFlow(sent?.let { Negotiation(it.toLong()) }, userPreferences.getUserInfo())
        }
        setContent { ProposalScreen(viewModel, listing, resourceProvider) { finish() } }
    }

    companion object {
        const val LISTING_DETAIL = "LISTING_DETAIL"
        const val ACCOUNT_ID = "ACCOUNT_ID"

        /**
         * accountId may be null, and onCreate then reads it as empty through orEmpty.
         */
        fun intent(context: Context, listing: ListingDetail, accountId: String?): Intent =
            Intent(context, ProposalActivity::class.java).putExtra(LISTING_DETAIL, listing).putExtra(ACCOUNT_ID, accountId)
    }
}
