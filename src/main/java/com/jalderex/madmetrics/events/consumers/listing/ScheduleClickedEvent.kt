/*
 * Describes a click on a listing's scheduling control as a CLICK event at version 2, with the page
 * category fixed to LISTING_DETAIL_PAGE. The attributes map carries the listing and advertiser
 * ids, the action reduced to its value, and the error list as given.
 */
package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.ScheduleAction

/**
 * error has no default, so every caller must pass it explicitly, even if only as null. It is sent
 * unchanged.
 */
class ScheduleClickedEvent(
    private val listingId: String,
    private val advertiserId: String,
    private val action: ScheduleAction,
    private val error: List<Any>?
) : Event() {

    private val eventName: String = "ScheduleClicked"
    private val eventType: String = "CLICK"
    private val version: EventVersion = EventVersion(2)
    override val pageCategory: PageCategory = PageCategory.LISTING_DETAIL_PAGE

    override val attributes: Map<String, Any?>
        get() {
            return mapOf(
                "listing_id" to this.listingId,
                "advertiser_id" to this.advertiserId,
                "action" to this.action.value,
                "error" to this.error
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

    /**
     * The empty companion object lets extension members be declared on
     * ScheduleClickedEvent.Companion.
     */
    companion object
}
