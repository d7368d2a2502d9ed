/*
 * Models one category of autocomplete results as the JSON gives them.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Address

/**
 * The places of one autocomplete category; points of interest come under pois.
 */
data class LocationSuggestionItemResponse(
    val locations: List<Location> = emptyList(),
    val pois: List<Location>? = null
) {
    /**
     * url may be missing, so it is nullable, while every place must carry an address.
     */
    data class Location(val address: Address, val url: String?)
}
