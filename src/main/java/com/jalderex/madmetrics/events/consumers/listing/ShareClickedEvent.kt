/*
 * Describes a click on a listing's share control as a CLICK event at version 2. The caller
 * supplies pageCategory directly as an overridden constructor property, and its value is echoed
 * into the "screen" attribute.
 */
package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.BusinessType
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory

class ShareClickedEvent(
    private val listingId: String,
    private val businessType: BusinessType,
    private val shareType: String,
    override val pageCategory: PageCategory
) : Event() {

    private val eventName: String = "ShareClicked"
    private val eventType: String = "CLICK"
    private val version: EventVersion = EventVersion(2)

    /**
     * The "type" key holds shareType, not the event type. The type getter reports "CLICK", while
     * the attributes carry the caller's share kind under the same word.
     */
    override val attributes: Map<String, Any?>
        get() {
            return mapOf(
                "listing_id" to this.listingId,
                "business_type_context" to this.businessType.value,
                "screen" to this.pageCategory.value,
                "type" to this.shareType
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
