/*
 * Holds a single amenity category; the constructor accepts a label but keeps no field for it.
 */
package com.jalderex.core.domain.entity.filters.amenities;

public enum AmenityCategoryType {

    OUTRAS("Outras");

    AmenityCategoryType(String value) {
    }
}
