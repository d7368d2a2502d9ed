package com.project.vivareal.propertyDetails.rentalsscheduler

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.jalderex.core.domain.interactor.negotiation.GetProposalListInteractor
import com.project.vivareal.propertyDetails.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The user's proposals, newest first, with the followed one ([NEGOTIATION_ID]) in bold.
 */
class ProposalListActivity : ComponentActivity() {

    private val getProposalList: GetProposalListInteractor by inject()
    private val proposals = mutableStateOf<List<Map<*, *>>?>(null)
    private val failed = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val followed = intent.getLongExtra(NEGOTIATION_ID, 0)
        lifecycleScope.launch {
            runCatching { getProposalList.execute(0, PAGE_SIZE)?.data?.conciergeFindNegotiation?.results.orEmpty() }
                .onSuccess { results -> proposals.value = results.filterIsInstance<Map<*, *>>() }
                .onFailure { failed.value = true }
        }
        setContent {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.proposal_list_title), fontWeight = FontWeight.Bold)
                if (failed.value) Text(stringResource(R.string.proposal_list_error))
                proposals.value?.forEach { proposal ->
                    val id = (proposal["id"] as? Number)?.toLong()
                    Text(
                        stringResource(R.string.proposal_list_item, id ?: 0, (proposal["targetValue"] as? Number)?.toLong() ?: 0,
                            stringResource(statusLabel(proposal["status"] as? String))),
                        fontWeight = if (id == followed) FontWeight.Bold else null
                    )
                }
            }
        }
    }

    private fun statusLabel(status: String?) = when (status) {
        "OPEN" -> R.string.proposal_status_open
        "COUNTER_OFFER" -> R.string.proposal_status_counter_offer
        "ACCEPTED" -> R.string.proposal_status_accepted
        "CANCELED" -> R.string.proposal_status_canceled
        else -> R.string.proposal_status_unknown
    }

    companion object {
        const val NEGOTIATION_ID = "NEGOTIATION_ID"
        private const val PAGE_SIZE = 20
    }
}
