package com.project.vivareal.core.analytics

import com.jalderex.madmetrics.model.consumers.model.JourneyType
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.analytics.enums.Group
import com.project.vivareal.core.analytics.enums.MainCategory
import com.project.vivareal.core.analytics.enums.Page
import com.project.vivareal.core.ext.analytics.AppEvent

/**
 * A screen shown; what the caller doesn't know (business type, unit types, category) is sent as
 * null.
 */
fun Analytics.sendScreenView(
    page: Page,
    group: Group,
    businessType: String? = null,
    journeyType: JourneyType,
    unitType: String? = null,
    unitSubType: String? = null,
    category: MainCategory? = null,
    categoryId: MainCategory? = null
) = track(
    AppEvent(
        "screen_view", "PAGEVIEW", 1,
        mapOf(
            "page_name" to page.value,
            "content_group" to group.value,
            "business_type" to businessType,
            "journey_type" to journeyType.value,
            "unit_type" to unitType,
            "unit_subtype" to unitSubType,
            "main_category" to category?.value,
            "main_category_id" to categoryId?.value
        )
    )
)
