package com.jalderex.proposal.model

import com.jalderex.R

/**
 * Who the tenant will live with; value is what the proposal sends, label what the form shows.
 */
enum class HouseHold(val value: String, val label: Int) {
    ALONE("ALONE", R.string.proposal_live_alone),
    FAMILY("FAMILY", R.string.proposal_live_family),
    FRIENDS("FRIENDS", R.string.proposal_live_friends),
}
