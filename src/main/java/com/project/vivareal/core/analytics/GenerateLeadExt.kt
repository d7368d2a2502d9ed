package com.project.vivareal.core.analytics

import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.analytics.enums.LeadTypeOption
import com.project.vivareal.core.analytics.enums.ScreenOption
import com.project.vivareal.core.ext.analytics.AppEvent
import com.project.vivareal.pojos.Property

/**
 * The lead API took a lead: its id, type and the listing it was for.
 */
fun Analytics.sendGenerateLeadEvent(
    leadId: String,
    businessType: String?,
    leadType: LeadTypeOption?,
    screen: ScreenOption?,
    property: Property
) = track(
    AppEvent(
        "GenerateLead", "ACTION", 1,
        mapOf(
            "lead_id" to leadId,
            "listing_id" to property.propertyId,
            "business_type" to businessType,
            "lead_type" to leadType?.name,
            "screen" to screen?.name
        )
    )
)
