/*
 * Viewport's toString gives "neLon,neLat|swLon,swLat", north-east corner first, longitude before
 * latitude.
 */
package com.jalderex.core.domain.entity

import com.jalderex.core.domain.entity.listing.Point

data class Viewport(val southWest: Point, val northEast: Point) {
    override fun toString(): String {
        return "${northEast.lon},${northEast.lat}|${southWest.lon},${southWest.lat}"
    }
}
