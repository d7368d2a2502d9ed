/*
 * Converts search locations to Address values, copying city, country, location id, name,
 * neighborhood, coordinates, state, abbreviation and street; null strings become empty and every
 * other Address field is left empty or null.
 */
package com.project.vivareal.npv.extensions

import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Point
import com.project.vivareal.pojos.SearchLocation

fun List<SearchLocation>.toAddresses(): List<Address> = map {
    Address(
        it.city.orEmpty(),
        "",
        it.country.orEmpty(),
        "",
        "",
        "",
        it.locationId.orEmpty(),
        it.name.orEmpty(),
        it.neighborhood.orEmpty(),
        Point(it.latitude, it.longitude, ""),
        "",
        "",
        it.state.orEmpty(),
        it.stateAbbreviation.orEmpty(),
        it.street.orEmpty(),
        "",
        "",
        null
    )
}
