/*
 * Turns the amenity facet counts of a search response into FacetItems labelled through the
 * glossary. Facet keys with no glossary amenity are dropped. The category comes from the first
 * AmenityCategory that lists the key, else the amenity's own category, else the given default
 * label.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.AmenityCategory
import com.jalderex.core.domain.entity.listing.FacetItem

fun FacetsResponse.withGlossary(
    glossary: Glossary,
    amenitiesCategories: List<AmenityCategory>,
    noCategoryDefaultLabel: String
): List<FacetItem> {
    return facets.amenities.keySet().mapNotNull { key ->
        glossary.amenities?.get(key)?.let { amenity ->
            val category = getCategory(
                key,
                amenitiesCategories,
                amenity.category ?: noCategoryDefaultLabel
            )
            FacetItem(key, amenity.singular, category, facets.amenities[key].asInt)
        }
    }
}

private fun getCategory(
    key: String,
    categories: List<AmenityCategory>,
    defaultValue: String
): String {
    // Categories are checked in list order, so a key listed under two categories takes the first
    // one's name.
    val result = categories.firstOrNull { category ->
        category.amenities.contains(key)
    }
    return result?.name ?: defaultValue
}
