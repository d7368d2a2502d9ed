/*
 * Describes the rendering of a ranked results page as a PAGEVIEW event at version 16 on
 * RESULT_PAGE. It carries the filter, the pagination and the ids of the listings shown, plus
 * optional lists of expanded-result and defaulter entries on the page. The attributes getter
 * converts the filter, the pagination and each expanded-result item to maps, and passes the other
 * lists through untouched. No extra attributes are sent.
 */
package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.ExpandedResultsOnPage
import com.jalderex.madmetrics.model.consumers.Filter
import com.jalderex.madmetrics.model.consumers.Pagination

class RankingRenderedEvent(
    private val filter: Filter,
    private val listingIds: List<Any>,
    private val pagination: Pagination,
    private val expandedResultsOnPage: List<ExpandedResultsOnPage?>? = null,
    private val expandedResultsAvailableTypes: List<Any>? = null,
    private val expandedResultsTiersOnPage: List<ExpandedResultsOnPage?>? = null,
    private val expandedResultsTiersAvailableTypes: List<Any>? = null,
    private val defaulterResultsOnPage: List<Any>? = null
) : Event() {

    private val eventName: String = "RankingRendered"
    private val eventType: String = "PAGEVIEW"
    override val pageCategory: PageCategory = PageCategory.RESULT_PAGE
    private val version: EventVersion = EventVersion(16)

    /**
     * The two expanded-result lists are converted item by item with safe calls. A null list stays
     * null, and a list [a, null] becomes [a.toMap(), null], so its length and item positions are
     * kept.
     */
    override val attributes: Map<String, Any?>
        get() {
            return mapOf(
                "filter" to this.filter.toMap(),
                "listing_ids" to this.listingIds,
                "pagination" to this.pagination.toMap(),
                "expanded_results_on_page" to this.expandedResultsOnPage?.map { it?.toMap() },
                "expanded_results_available_types" to this.expandedResultsAvailableTypes,
                "expanded_results_tiers_on_page" to this.expandedResultsTiersOnPage?.map { it?.toMap() },
                "expanded_results_tiers_available_types" to this.expandedResultsTiersAvailableTypes,
                "defaulter_results_on_page" to this.defaulterResultsOnPage
            )
        }

    override val eventVersion: EventVersion get() {
        return this.version
    }

    override val name: String get() {
        return this.eventName
    }

    override val type: String get() {
        return this.eventType
    }

    override val extraAttributes: Map<String, Any?>? get() {
        return null
    }

}
