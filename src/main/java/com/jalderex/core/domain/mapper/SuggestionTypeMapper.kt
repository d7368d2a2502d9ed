/*
 * Picks a LocationSuggestionType from whichever Address fields are non-empty.
 */
package com.jalderex.core.domain.mapper

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.listing.Address

/**
 * The most precise level the address names: street, then neighborhood, city and state.
 */
fun getSuggestionTypeFromAddress(address: Address): LocationSuggestionType = when {
    // The order of the checks decides the result: street plus city gives STREET. zone is never
    // checked, so a zone-only address gives NONE.
    address.street.isNotEmpty() -> LocationSuggestionType.STREET
    address.neighborhood.isNotEmpty() -> LocationSuggestionType.NEIGHBORHOOD
    address.city.isNotEmpty() -> LocationSuggestionType.CITY
    address.state.isNotEmpty() -> LocationSuggestionType.STATE
    else -> LocationSuggestionType.NONE
}
