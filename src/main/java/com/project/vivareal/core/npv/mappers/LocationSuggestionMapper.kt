package com.project.vivareal.core.npv.mappers

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.project.vivareal.pojos.SearchLocation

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
        type = item.type.value
        url = item.url
        address.point?.let {
            latitude = it.lat
            longitude = it.lon
        }
        item.mapOption?.bounds?.let {
            northeastLatitude = it.northEast.lat
            northeastLongitude = it.northEast.lon
            southwestLatitude = it.southWest.lat
            southwestLongitude = it.southWest.lon
        }
    }
}
