/*
 * Groups a list of amenity strings under one category name as an immutable value.
 */
package com.jalderex.core.domain.entity.listing

data class AmenityCategory(
    val name: String,
    val amenities: List<String>
)
