package com.project.vivareal.core.ext.analytics

import com.jalderex.madmetrics.model.consumers.Pagination
import com.jalderex.madmetrics.model.consumers.Showcase
import com.project.vivareal.analytics.Analytics

/**
 * A showcase of recommended listings rendered on a screen; actions tell what happened to it
 * (RENDERED, VIEWED).
 */
fun Analytics.sendShowcaseRenderedEvent(
    recommender: String?,
    version: String?,
    screen: String,
    fromListingIds: List<String>?,
    listingIds: List<String>,
    actions: List<String>,
    pageResults: Int,
    currentPage: Int,
    listingsCount: Int,
    pagesCount: Int?
) = track(
    AppEvent(
        "ShowcaseRendered", "PAGEVIEW", 1,
        mapOf(
            "showcase" to Showcase(recommender, version, screen, fromListingIds).toMap(),
            "listing_ids" to listingIds,
            "actions" to actions,
            "pagination" to Pagination(pageResults, currentPage, listingsCount, pagesCount).toMap()
        )
    )
)
