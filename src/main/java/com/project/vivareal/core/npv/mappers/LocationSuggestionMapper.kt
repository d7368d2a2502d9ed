/*
 * Converts both ways between the location-search domain types and the older SearchLocation pojos.
 * toSearchLocation copies one suggestion's address, type and bounds; toSearchLocationList runs it
 * over a group's locations under a group code; toRecentSearchLocations flags each converted item
 * as recent; toLocationSuggestionItem rebuilds a suggestion from a stored SearchLocation.
 */
package com.project.vivareal.core.npv.mappers

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.Viewport
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionGroup
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.entity.suggestion.MapOption
import com.project.vivareal.pojos.SearchLocation
import com.project.vivareal.pojos.SearchLocationList

/**
 * Suggestions kept by the location search, as the SearchLocation the older screens read.
 */
object LocationSuggestionMapper {

    /**
     * A map area (MAP suggestion) has no location id and carries its bounds, so it reads back as a
     * map location.
     */
    fun toSearchLocation(item: LocationSuggestionItem): SearchLocation = SearchLocation().apply {
        val address = item.address
        locationId = address.locationId
        name = address.name
        country = address.country
        state = address.state
        stateAbbreviation = address.stateAcronym
        city = address.city
        zone = address.zone
        neighborhood = address.neighborhood
        street = address.street
        level = address.level
        // The type is stored as its string value, which toLocationSuggestionItem matches back
        // against the enum values.
        type = item.type.value
        url = item.url
        // Without a point the coordinates keep whatever the new SearchLocation starts with.
        address.point?.let {
            latitude = it.lat
            longitude = it.lon
        }
        // Only suggestions carrying bounds fill the four corner fields; all others leave them
        // unset.
        item.mapOption?.bounds?.let {
            northeastLatitude = it.northEast.lat
            northeastLongitude = it.northEast.lon
            southwestLatitude = it.southWest.lat
            southwestLongitude = it.southWest.lon
        }
    }

    /**
     * A suggestion group as the location search lists it, under its level's group code.
     */
    fun toSearchLocationList(group: LocationSuggestionGroup): SearchLocationList = SearchLocationList().apply {
        setGroup(
            when (group.type) {
                // Every type not listed here, NONE included, gets the zone group code.
                LocationSuggestionType.STATE -> SearchLocationList.GROUP_ADM1
                LocationSuggestionType.CITY -> SearchLocationList.GROUP_PPL
                LocationSuggestionType.NEIGHBORHOOD -> SearchLocationList.GROUP_NBH
                LocationSuggestionType.STREET -> SearchLocationList.GROUP_STR
                LocationSuggestionType.POIS -> SearchLocationList.GROUP_POI
                else -> SearchLocationList.GROUP_ZNA
            }
        )
        // The group's score becomes the list's maxScore, and the locations keep their order.
        maxScore = group.score
        locationList = group.locations.map(::toSearchLocation)
    }

    /**
     * Each item gets the same conversion as a group member and is then flagged recent.
     */
    fun toRecentSearchLocations(items: List<LocationSuggestionItem>): List<SearchLocation> =
        items.map { toSearchLocation(it).apply { setIsRecent(true) } }

    /**
     * The inverse of toSearchLocation: an unknown type becomes NONE, and a map location keeps its
     * bounds.
     */
    fun toLocationSuggestionItem(location: SearchLocation): LocationSuggestionItem = LocationSuggestionItem(
        location.toAddress(),
        LocationSuggestionType.values().firstOrNull { it.value == location.type } ?: LocationSuggestionType.NONE,
        location.url,
        if (location.isMapLocation) {
            // Rebuilt from the four stored corners; a location that is not a map location gets no
            // map option.
            MapOption(
                Viewport(
                    Point(location.southwestLatitude, location.southwestLongitude),
                    Point(location.northeastLatitude, location.northeastLongitude)
                )
            )
        } else {
            null
        }
    )
}
