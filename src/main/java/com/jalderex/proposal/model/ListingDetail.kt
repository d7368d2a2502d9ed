package com.jalderex.proposal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The listing a proposal is made for; price is the asked rent, the proposal's target value.
 */
@Parcelize
data class ListingDetail(
    val listingId: String,
    val externalId: String,
    val advertiserId: String,
    val listingOrigin: String,
    val origin: String,
    val price: Long,
) : Parcelable
