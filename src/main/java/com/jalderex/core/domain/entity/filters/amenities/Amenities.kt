/*
 * Pairs the full list of amenities with the ones currently selected.
 */
package com.jalderex.core.domain.entity.filters.amenities

data class Amenities(
    val amenities: List<Amenity>,
    val selectedAmenities: List<Amenity>
)
