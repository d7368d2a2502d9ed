package com.jalderex.core.domain.mapper

import com.jalderex.core.Client
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.savedsearches.SavedSearch

/**
 * Turns a saved search back into the filters it was saved from.
 */
object SavedSearchMapper {

    fun toFilterParams(saved: SavedSearch, rules: List<FilterRule>, glossary: Glossary, client: Client): FilterParams =
        FilterParams.Builder()
            .withFilterRules(rules)
            .withBusiness(saved.businessType.ifEmpty { null })
            .withListingType(saved.listingType.ifEmpty { null })
            .withBedrooms(saved.bedrooms.ifEmpty { null })
            .withBathrooms(saved.bathrooms.ifEmpty { null })
            .withParkingSpaces(saved.parkingSpaces.ifEmpty { null })
            .apply {
                saved.priceMin.toIntOrNull()?.let { withPriceMin(it) }
                saved.priceMax.toIntOrNull()?.let { withPriceMax(it) }
                if (saved.query.isNotEmpty()) withQuery(saved.query)
            }
            .build()
}
