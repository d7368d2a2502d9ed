/*
 * Holds a latitude and longitude pair plus a source label.
 */
package com.jalderex.core.domain.entity.listing

data class Point(
    val lat: Double,
    val lon: Double,
    val source: String = ""
) {
    /**
     * Prints only lat and lon, e.g. Point(1.5, -2.0) gives "1.5,-2.0"; source is left out.
     */
    override fun toString(): String {
        return "$lat,$lon"
    }
}
