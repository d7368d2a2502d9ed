package com.project.vivareal.core.ext.analytics

import com.jalderex.madmetrics.events.consumers.listing.RankingRenderedEvent
import com.jalderex.madmetrics.model.consumers.ExpandedResultsOnPage
import com.jalderex.madmetrics.model.consumers.Filter
import com.jalderex.madmetrics.model.consumers.Pagination
import com.project.vivareal.analytics.Analytics

/**
 * A page of the results list rendered, with the filter that produced it.
 */
fun Analytics.sendRankingRenderedEvent(
    pageResults: Int,
    pagesCount: Int?,
    currentPage: Int,
    listingsCount: Int,
    listingIds: List<String>,
    filter: Filter,
    expandedResultsOnPage: List<ExpandedResultsOnPage?>?,
    expandedResultsAvailableTypes: List<Any>?,
    expandedResultsTiersOnPage: List<ExpandedResultsOnPage?>?,
    expandedResultsTiersAvailableTypes: List<Any>?
) = track(
    RankingRenderedEvent(
        filter,
        listingIds,
        Pagination(pageResults, currentPage, listingsCount, pagesCount),
        expandedResultsOnPage,
        expandedResultsAvailableTypes,
        expandedResultsTiersOnPage,
        expandedResultsTiersAvailableTypes
    )
)
