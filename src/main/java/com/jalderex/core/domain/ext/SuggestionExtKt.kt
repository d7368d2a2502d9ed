/*
 * Converts location suggestions into Suggestion objects from two sources, server responses and
 * local LocationSuggestionItem values, and builds display titles and subtitles from an Address. A
 * server response takes its type from the category type and subtype and its metadata from a JSON
 * object flattened to strings. It takes its point from the lat/lon keys in that metadata. A local
 * item takes its title and subtitle from optional per-type maps or the address builders, and its
 * metadata from FilterParams. getAddressMetadata writes the same addressPointLat/addressPointLon
 * keys that getPoint reads.
 */
package com.jalderex.core.domain.ext

import com.google.gson.JsonObject
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.SearchLocationSuggestion
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.filters.response.SearchSuggestionResponse
import com.jalderex.core.domain.entity.filters.response.SuggestionResponse
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem

import java.util.UUID

private val uniqueTypes = listOf(
    LocationSuggestionType.MAP,
    LocationSuggestionType.ACCOUNT,
    LocationSuggestionType.MY_LOCATION
)

fun Address.getAddressMetadata(): Map<String, String> {
    val pairs = mutableMapOf<String, String>()
    pairs.putNotNullOrEmpty("addressState", this.state)
    pairs.putNotNullOrEmpty("addressCity", this.city)
    pairs.putNotNullOrEmpty("addressNeighborhood", this.neighborhood)
    pairs.putNotNullOrEmpty("addressZone", this.zone)
    pairs.putNotNullOrEmpty("addressStreet", this.street)
    // When the point or a coordinate is missing, an empty string is passed instead of a number.
    pairs.putNotNullOrEmpty("addressPointLat", this.point?.lat?.toString() ?: "")
    pairs.putNotNullOrEmpty("addressPointLon", this.point?.lon?.toString() ?: "")
    pairs.putNotNullOrEmpty("addressLocationId", this.locationId)
    return pairs
}

private fun Map<String, String>.getPoint(): Point? {
    // Both coordinates must be present and parse as Double; lat "-23.5" with lon "abc" gives null.
    return this["addressPointLat"]?.toDoubleOrNull()?.let { lat ->
        this["addressPointLon"]?.toDoubleOrNull()?.let { lon ->
            Point(lat = lat, lon = lon, source = "suggestions")
        }
    }
}

private fun getAddressLevel(type: String?): LocationSuggestionType {
    return when (type) {
        "STREET" -> LocationSuggestionType.STREET
        "NEIGHBORHOOD" -> LocationSuggestionType.NEIGHBORHOOD
        "CITY" -> LocationSuggestionType.CITY
        "STATE" -> LocationSuggestionType.STATE
        else -> LocationSuggestionType.NONE
    }
}

/**
 * A supplied acronym overrides the address's own.
 */
private fun Address.getStateAcronym(stateAcronymMetadata: String?) =
    stateAcronymMetadata ?: this.stateAcronym

private fun String.getType(subType: String?): LocationSuggestionType {
    // The receiver is the category type, and only ADDRESS consults the subtype: ("ADDRESS",
    // "CITY") gives CITY, ("POI", anything) gives POIS, and unknown values give NONE.
    return when (this) {
        "ADDRESS" -> getAddressLevel(subType)
        "ACCOUNT" -> LocationSuggestionType.ACCOUNT
        "CONDOMINIUM" -> LocationSuggestionType.CONDOMINIUM
        "POI" -> LocationSuggestionType.POIS
        else -> LocationSuggestionType.NONE
    }
}

fun getUniqueTypes() = uniqueTypes

fun subtitleByTypeWithAddress(
    type: LocationSuggestionType,
    address: Address,
    stateAcronymMetadata: String? = null
): String {
    // A CITY gets its state name as subtitle and a STREET gets "city - acronym"; types other than
    // CITY, NEIGHBORHOOD and STREET get an empty string.
    return when (type) {
        LocationSuggestionType.STATE -> ""
        LocationSuggestionType.CITY -> address.state
        LocationSuggestionType.NEIGHBORHOOD -> address.city
        LocationSuggestionType.STREET -> "${address.city} - ${address.getStateAcronym(stateAcronymMetadata)}"
        else -> ""
    }
}

fun titleByTypeWithAddress(
    type: LocationSuggestionType,
    address: Address,
    stateAcronymMetadata: String? = null
): String {
    val state = address.getStateAcronym(stateAcronymMetadata)
    // CITY with city "Campinas" and acronym "SP" yields "Campinas - SP".
    return when (type) {
        LocationSuggestionType.STATE -> address.state
        LocationSuggestionType.CITY -> "${address.city} - $state"
        LocationSuggestionType.NEIGHBORHOOD -> "${address.neighborhood}, ${address.city} - $state"
        LocationSuggestionType.STREET -> "${address.street}, ${address.city} - $state"
        else -> ""
    }
}

fun JsonObject.toMap(): Map<String, String> {
    // Each value goes through Gson getAsString, so values are expected to be JSON primitives; a
    // nested object throws.
    return this.entrySet().associate { (key, value) ->
        val json = value.asString
        key to json
    }
}

fun SearchSuggestionResponse.toSearchLocationSuggestion(): SearchLocationSuggestion {
    // Suggestions keep the response order, and time and totalCount are copied unchanged.
    return SearchLocationSuggestion(
        suggestions.map { it.toSuggestion() },
        time,
        totalCount
    )
}

fun SuggestionResponse.toSuggestion(): Suggestion {
    return this.metadata
        .toMap()
        .filterKeys { it != "business" }
        .let {
            Suggestion(
                type = category.type.getType(category.subType),
                metadata = it,
                refId = refId,
                subTitle = subTitle,
                title = title,
                point = it.getPoint(),
                url = this.url
            )
        }
}

fun LocationSuggestionItem.toSuggestion(
    titlesByType: Map<LocationSuggestionType, String>? = null,
    subtitlesByType: Map<LocationSuggestionType, String>? = null
): Suggestion {
    // An entry for this type in the title or subtitle map wins. Otherwise the text is derived from
    // the address without a state acronym override.
    val title: String = titlesByType?.get(this.type) ?: titleByTypeWithAddress(this.type, this.address)
    val subTitle: String = subtitlesByType?.get(this.type) ?: subtitleByTypeWithAddress(this.type, this.address)
    return FilterParams.Builder()
        .withAddresses(listOf(this.address))
        .build()
        .outputMap.let {
            Suggestion(
                type = this.type,
                metadata = it,
                refId = UUID.randomUUID().toString(),
                subTitle = subTitle,
                title = title,
                point = this.address.point,
                url = this.url
            )
        }
}
