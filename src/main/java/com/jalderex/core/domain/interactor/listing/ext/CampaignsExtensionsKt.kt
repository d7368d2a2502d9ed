@file:JvmName("CampaignsExtensionsKt")

package com.jalderex.core.domain.interactor.listing.ext

import com.jalderex.core.domain.entity.listing.SeasonalCampaign

/**
 * Campaigns keyed by stamp; a later campaign with the same stamp wins, and null gives an empty map.
 */
fun List<SeasonalCampaign>?.toCampaignMap(): Map<String, SeasonalCampaign> =
    this?.associateBy { campaign -> campaign.stamp }.orEmpty()
