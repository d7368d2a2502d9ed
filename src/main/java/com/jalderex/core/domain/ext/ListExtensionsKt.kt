/*
 * Rebuilds search state from URL path pieces and turns listing responses into a page. Each URL is
 * split into positional segments, read into an Address by getAddressFromUrl and wrapped in a
 * Suggestion. The amenity and unit-type helpers turn URL keys into glossary keys or FilterRules.
 * getPaginatedSearch merges super-premium, regular and development listings into one
 * PaginatedSearch.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.Portal
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.interactor.listing.ext.toCampaignMap
import com.jalderex.core.domain.interactor.listing.ext.totalCount
import com.jalderex.core.domain.mapper.getSuggestionTypeFromAddress
import java.util.UUID

private const val URL_AMENITY_SEPARATOR = "-"
/**
 * Segment positions inside a split location URL, as read by getAddressFromUrl; segments 0, 6 and 7
 * are never read.
 */
private const val STATE_INDEX = 1
private const val CITY_INDEX = 2
private const val ZONE_INDEX = 3
private const val NEIGHBORHOOD_INDEX = 4
private const val STREET_INDEX = 5
private const val LATITUDE_INDEX = 9
private const val LONGITUDE_INDEX = 10
private const val LOCATION_ID_INDEX = 8

fun getSuggestionsFromUrl(url: List<String>?, glossary: Glossary): List<Suggestion>? {
    // Each URL string yields exactly one Suggestion. refId is a fresh random UUID on every call,
    // so identical URLs still get distinct ids and results differ between calls.
    return url?.map { getAddressFromUrl(it.splitToList(), glossary) }
        ?.map { address ->
            val type = getSuggestionTypeFromAddress(address)
            Suggestion(
                type = type,
                metadata = address.getAddressMetadata(),
                refId = UUID.randomUUID().toString(),
                subTitle = subtitleByTypeWithAddress(
                    type = type,
                    address = address,
                    stateAcronymMetadata = address.stateAcronym
                ),
                title = titleByTypeWithAddress(
                    type = type,
                    address = address,
                    stateAcronymMetadata = address.stateAcronym
                ),
                point = address.point
            )
        }
}

fun getAddressFromUrl(url: List<String>?, glossary: Glossary): Address {
    // The raw segment at index 1 is stored as state, while the first value returned by
    // glossary.getState for it goes into stateAcronym.
    val stateFromUrl = getIndexOrEmpty(url, STATE_INDEX)
    val state =
        glossary
            .getState(acronym = stateFromUrl)
            .first

    val city = getIndexOrEmpty(url, CITY_INDEX)
    val zone = getIndexOrEmpty(url, ZONE_INDEX)
    val neighborhood = getIndexOrEmpty(url, NEIGHBORHOOD_INDEX)
    val street = getIndexOrEmpty(url, STREET_INDEX)
    val locationId = getIndexOrEmpty(url, LOCATION_ID_INDEX)

    // Missing or non-numeric coordinates become null, and a Point is built only when both parse; a
    // latitude of -23.5 with an empty longitude segment gives point = null.
    val latitude = getIndexOrEmpty(url, LATITUDE_INDEX).toDoubleOrNull()
    val longitude = getIndexOrEmpty(url, LONGITUDE_INDEX).toDoubleOrNull()

    return Address(
        city = city,
        state = stateFromUrl,
        stateAcronym = state,
        point =
            if (latitude != null && longitude != null) Point(
                lat = latitude,
                lon = longitude
            ) else null,
        locationId = locationId,
        neighborhood = neighborhood,
        zone = zone,
        street = street
    )
}

/**
 * Returns an empty string for a null list, a negative index or an index past the end, since
 * getOrNull covers both bounds.
 */
fun getIndexOrEmpty(list: List<String>?, index: Int) = if (list != null) list.getOrNull(index).orEmpty() else ""

@Suppress("LongParameterList")
fun List<String>?.getAmenitiesKeysFromUrl(
    amenities: Map<String, AmenityItem>?,
    portal: Portal
): List<String>? =
    this?.mapNotNull { url ->
        amenities?.asSequence()
            ?.find { entry ->
                val key = url.normalize()
                val value = entry.value.singular.normalize()
                // A few URL keys are tied to fixed glossary keys whatever the portal. For
                // VIVA_REAL, dashes in the URL key become spaces before it is compared with the
                // normalized singular name; elsewhere the two must be equal as they are. The first
                // matching entry wins, URLs with no match are dropped, and a null amenities map
                // drops every URL.
                when {
                    key == "Aceita pets".normalize() || key == "aceita-pet" -> entry.key == "PETS_ALLOWED"
                    key == "Varanda/Sacada".normalize() || key == "sacada" -> entry.key == "BALCONY"
                    key == "ar-condicionado" -> entry.key == "AIR_CONDITIONING"
                    portal == Portal.VIVA_REAL -> {
                        key.replace("-", " ") == value
                    }
                    else -> value == key
                }
            }
    }?.map { it.key }

fun List<String>?.getFilterRulesFromKeys(
    portal: Portal,
    localFilterRules: List<FilterRule>
): List<FilterRule>? =
    this?.mapNotNull { urlUnitType ->
        localFilterRules.find { rule ->
            if (portal == Portal.ZAP && urlUnitType == FilterParams.UNITTYPE_NONE) {
                rule.name?.uppercase() == "STUDIO"
            } else {
                rule.unitTypeV3 == urlUnitType
            }
        }
    }

fun List<String>?.getFilterRulesKeysFromUrl(unitTypeUrlGlossary: Map<String, String>): List<String>? {
    // Reverse lookup: every glossary key whose value equals the URL value is collected, so one
    // value can yield several keys and an unknown value yields none. Keys for one value come in
    // map iteration order.
    return this?.map { urlKey ->
        unitTypeUrlGlossary.filter { (_, value) ->
            value == urlKey
        }
    }?.flatMap { filteredList ->
        filteredList.keys.map { key ->
            key
        }
    }
}

fun ListingsResponse.getPaginatedSearch(glossary: Glossary): PaginatedSearch {
    // One campaign map is passed to all three listing groups; it is null when the response has no
    // seasonal campaigns.
    val campaigns = seasonalCampaigns?.toCampaignMap()
    val superPremium = superPremium?.search?.result?.listings?.toListings(glossary, campaigns).orEmpty()
    val listings = search.result.listings.toListings(glossary, campaigns)
    val developments = developments?.search?.result?.listings?.toListings(glossary, campaigns).orEmpty()

    // Missing super-premium or development blocks add empty lists, while the main search result is
    // required. The merged order is super-premium, then regular, then developments.
    return PaginatedSearch(
        listings = listOf(superPremium, listings, developments).flatten(),
        page = page,
        uriFragments = fullUriFragments,
        totalCount = totalCount()
    )
}

/**
 * The receiver is never changed: its elements are copied into a new mutable list and the value is
 * added to the copy, so null.append(x) gives [x].
 */
fun <T> List<T>?.append(value: T): List<T> = orEmpty().toMutableList().apply {
    add(value)
}
