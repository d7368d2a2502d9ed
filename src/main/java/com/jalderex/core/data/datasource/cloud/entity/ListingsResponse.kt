/*
 * Carries a listing search result: only search is non-null; seasonal campaigns, developments,
 * superPremium, page and fullUriFragments may be null and need checks.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.ListingSearch
import com.jalderex.core.domain.entity.listing.Page
import com.jalderex.core.domain.entity.listing.Search
import com.jalderex.core.domain.entity.listing.SeasonalCampaign

data class ListingsResponse(
    val seasonalCampaigns: List<SeasonalCampaign>?,
    val search: Search,
    val developments: ListingSearch?,
    val superPremium: ListingSearch?,
    val page: Page?,
    val fullUriFragments: UriFragments?,
)
