/*
 * Describes a click on a listing in a ranked results page as a CLICK event at version 16, with the
 * page category fixed to RESULT_PAGE. Filter and pagination are flattened through their toMap
 * calls. The clicked listing's id and position are sent along with optional expanded-result and
 * defaulter details. No extra attributes are sent.
 */
package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.Filter
import com.jalderex.madmetrics.model.consumers.Pagination

class RankingClickedEvent(
    private val filter: Filter,
    private val listingId: String,
    private val action: Action? = null,
    private val listingPosition: Int,
    private val pagination: Pagination,
    private val expandedResultType: String? = null,
    private val expandedResultTierType: String? = null,
    private val defaulterAdvertiser: String? = null,
    private val stamps: List<Any>? = null
) : Event() {

    private val eventName: String = "RankingClicked"
    private val eventType: String = "CLICK"
    override val pageCategory: PageCategory = PageCategory.RESULT_PAGE
    private val version: EventVersion = EventVersion(16)

    /**
     * action is the only optional value that is replaced: a null action is sent as "", whereas
     * null expandedResultType, expandedResultTierType, defaulterAdvertiser and stamps stay null.
     * filter and pagination are converted again on each read.
     */
    override val attributes: Map<String, Any?>
        get() {
            return mapOf(
                "filter" to this.filter.toMap(),
                "action" to (this.action?.value ?: ""),
                "listing_id" to this.listingId,
                "pagination" to this.pagination.toMap(),
                "listing_position" to this.listingPosition,
                "expanded_result_type" to this.expandedResultType,
                "expanded_result_tier_type" to this.expandedResultTierType,
                "defaulter_advertiser" to this.defaulterAdvertiser,
                "stamps" to this.stamps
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
