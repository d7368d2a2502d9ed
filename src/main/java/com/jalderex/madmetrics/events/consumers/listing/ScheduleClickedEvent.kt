package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.ScheduleAction

/**
 * Scheduling click on the listing detail page; the page category is fixed.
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
            // error is nullable with no default, so every caller must decide between null and a
            // list; null is sent as a null "error" key.
            return mapOf(
                "listing_id" to this.listingId,
                "advertiser_id" to this.advertiserId,
                "action" to this.action.value,
                "error" to this.error
            )
        }

    override fun getEventVersion(): EventVersion {
        return this.version
    }

    override fun getName(): String {
        return this.eventName
    }

    override fun getType(): String {
        return this.eventType
    }

    override fun getExtraAttributes(): Map<String, Any?>? {
        return null
    }

    /**
     * An empty companion object, kept so extension functions can be attached to
     * ScheduleClickedEvent.Companion.
     */
    companion object
}
