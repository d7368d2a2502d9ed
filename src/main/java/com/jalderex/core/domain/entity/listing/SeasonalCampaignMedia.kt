/*
 * Read-only record for one media entry of a campaign, keeping both image URLs as strings.
 */
package com.jalderex.core.domain.entity.listing

data class SeasonalCampaignMedia(
    val campaign: String,
    val category: String,
    val id: String,
    val imageUrl: String,
    val imageUrlMobile: String,
    val link: String,
    val name: String,
    val page: String
)
