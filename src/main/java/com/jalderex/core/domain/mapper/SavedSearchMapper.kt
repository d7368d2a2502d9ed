/*
 * Rebuilds the filters of a saved search. Each stored field goes into FilterParams.Builder, and
 * the unit type keys become filter rules for the client's portal. Each stored address becomes a
 * location Suggestion whose type, title and subtitle follow its most precise non-empty part.
 */
package com.jalderex.core.domain.mapper

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.filters.extensions.toIntOrZero
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.savedsearches.SavedSearch
import com.jalderex.core.domain.entity.savedsearches.SavedSearchAddress
import com.jalderex.core.domain.ext.getAddressMetadata
import com.jalderex.core.domain.ext.getFilterRulesFromKeys
import com.jalderex.core.domain.ext.splitToList
import com.jalderex.core.domain.ext.subtitleByTypeWithAddress
import com.jalderex.core.domain.ext.titleByTypeWithAddress

/**
 * The reverse of FilterParamsMapper.toSavedSearch: a saved search back to the filters it stores.
 */
object SavedSearchMapper {

    fun toFilterParams(saved: SavedSearch, rules: List<FilterRule>, glossary: Glossary, client: Client): FilterParams {
        // An empty businessType or unitTypesV3 is passed on as null, and null addresses give null
        // suggestions. Unset fields therefore reach the builder as null rather than as empty
        // strings.
        val builder = FilterParams.Builder(saved.businessType.ifEmpty { null })
            .withListingType(saved.listingType)
            .withBedrooms(saved.bedrooms)
            .withBathrooms(saved.bathrooms)
            .withParkingSpaces(saved.parkingSpaces)
            .withPriceMin(saved.priceMin.toIntOrZero())
            .withPriceMax(saved.priceMax.toIntOrZero())
            .withUsableAreasMin(saved.areaMin.toIntOrZero())
            .withUsableAreasMax(saved.areaMax.toIntOrZero())
            .withFilterRules(saved.unitTypesV3.ifEmpty { null }.splitToList().getFilterRulesFromKeys(client.portal, rules))
            .withSuggestions(saved.addresses?.map { it.toSuggestion(glossary) })
        // sort and query are set only when non-empty; otherwise the builder keeps its own values.
        if (saved.sort.isNotEmpty()) builder.withSort(saved.sort)
        if (saved.query.isNotEmpty()) builder.withQuery(saved.query)
        return builder.build()
    }

    private fun SavedSearchAddress.toSuggestion(glossary: Glossary): Suggestion {
        // A point is made only when both coordinates parse. For example, latitude "-23.5" with
        // longitude missing or "abc" gives no point.
        val lat = latitude?.toDoubleOrNull()
        val lon = longitude?.toDoubleOrNull()
        // The acronym is the first value of the pair that glossary.getState returns for the raw
        // state, which may be null.
        val address = Address(
            city = city.orEmpty(),
            zone = zone.orEmpty(),
            neighborhood = neighborhood.orEmpty(),
            state = state.orEmpty(),
            stateAcronym = glossary.getState(state).first,
            street = street.orEmpty(),
            locationId = locationId.orEmpty(),
            point = if (lat != null && lon != null) Point(lat, lon) else null
        )
        // Unlike the migration's conversion, refId here is locationId or empty, and mapOption and
        // url take Suggestion's defaults.
        val type = getSuggestionTypeFromAddress(address)
        return Suggestion(
            type = type,
            metadata = address.getAddressMetadata(),
            refId = locationId.orEmpty(),
            subTitle = subtitleByTypeWithAddress(type, address),
            title = titleByTypeWithAddress(type, address),
            point = address.point
        )
    }
}
