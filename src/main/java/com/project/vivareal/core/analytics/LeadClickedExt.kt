/*
 * Builds the LeadClicked action event from a listing and a lead, and tracks it. Enums go out by
 * name, such as "RESULT_PAGE", and a missing screen or subject is sent as null.
 */
package com.project.vivareal.core.analytics

import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.analytics.enums.LeadSubjectOption
import com.project.vivareal.core.analytics.enums.ScreenOption
import com.project.vivareal.core.ext.analytics.AppEvent
import com.project.vivareal.pojos.Lead
import com.project.vivareal.pojos.Property

/**
 * A lead sent for a listing, with the screen and subject it came from; a failure to build or send
 * the event goes to onError.
 */
fun Analytics.sendLeadClickedEvent(
    property: Property,
    lead: Lead,
    businessType: String?,
    screen: ScreenOption?,
    subject: LeadSubjectOption?,
    onError: (Throwable) -> Unit
) {
    // Only Exception is caught; an Error such as OutOfMemoryError still reaches the caller.
    try {
        track(
            AppEvent(
                "LeadClicked", "ACTION", 1,
                mapOf(
                    "listing_id" to property.propertyId,
                    "lead_id" to lead.id,
                    "lead_type" to lead.type,
                    "business_type" to businessType,
                    "screen" to screen?.name,
                    "subject" to subject?.name
                )
            )
        )
    } catch (e: Exception) {
        // The event is dropped; onError decides whether it gets logged.
        onError(e)
    }
}
