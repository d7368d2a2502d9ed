/*
 * Describes a click in a listing's photo gallery as a CLICK analytics event at version 2. It holds
 * the photo position, photo count, listing id, gallery subject, action and screen, and exposes
 * them through the Event overrides. The screen passed in becomes the page category, so one value
 * drives both pageCategory and the "screen" attribute. No extra attributes are attached.
 */
package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.GallerySubject

/**
 * Every constructor value is required, and none has a default.
 */
class GalleryClickedEvent(
    private val currentPhotoPosition: Int,
    private val listingId: String,
    private val photosCount: Int,
    private val subject: GallerySubject,
    private val action: Action,
    private val screen: PageCategory
) : Event() {

    private val eventName: String = "GalleryClicked"
    private val eventType: String = "CLICK"
    private val version: EventVersion = EventVersion(2)
    override val pageCategory: PageCategory = screen

    /**
     * The map is rebuilt on each read, and action and subject are reduced to their value. Position
     * and count are sent as raw Ints with no check between them: photo 3 of 12 gives
     * current_photo_position 3 and photos_count 12.
     */
    override val attributes: Map<String, Any?>
        get() {
            return mapOf(
                "action" to this.action.value,
                "current_photo_position" to this.currentPhotoPosition,
                "listing_id" to this.listingId,
                "photos_count" to this.photosCount,
                "subject" to this.subject.value,
                "screen" to this.pageCategory.value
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

    /**
     * Returns null here, where ListingRenderedEvent returns a map.
     */
    override val extraAttributes: Map<String, Any?>? get() {
        return null
    }

}
