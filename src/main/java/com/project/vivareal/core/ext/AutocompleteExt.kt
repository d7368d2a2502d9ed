/*
 * Builds MadMetrics events for the location autocomplete: one for a picked suggestion and one for
 * the list shown. Both use AppEvent at version 1 and put the screen value and origin in the
 * attributes, plus each location's id, name and type.
 */
package com.project.vivareal.core.ext

import com.jalderex.madmetrics.events.common.Event
import com.project.vivareal.core.enums.Screen
import com.project.vivareal.core.ext.analytics.AppEvent
import com.project.vivareal.pojos.SearchLocation

/**
 * The location search's suggestion picked, or null when the location has neither a name nor an
 * id to report.
 */
fun SearchLocation.toAutocompleteClickedEvent(screen: Screen, comingFrom: String?): Event? {
    // Only when both are missing or empty is the click event skipped; a location with one of them
    // is still reported, with the other as null.
    if (name.isNullOrEmpty() && locationId.isNullOrEmpty()) return null
    return AppEvent(
        "AutocompleteClicked", "ACTION", 1,
        mapOf(
            "screen" to screen.value,
            "origin" to comingFrom,
            "location" to mapOf("id" to locationId, "name" to name, "type" to type)
        )
    )
}

/**
 * The suggestions shown for a query, in the order shown.
 */
fun List<SearchLocation>?.toAutocompleteSuggestionEvent(screen: Screen, comingFrom: String?): Event =
    AppEvent(
        "AutocompleteSuggestion", "PAGEVIEW", 1,
        mapOf(
            "screen" to screen.value,
            "origin" to comingFrom,
            "suggestions" to this.orEmpty().map { mapOf("id" to it.locationId, "name" to it.name, "type" to it.type) }
        )
    )
