package com.jalderex.core.domain.entity.listing

/**
 * A place as the location services describe it. Text fields default to "", so callers set only
 * the parts they know; point and number may be absent.
 */
data class Address(
    val city: String = "",
    val complement: String = "",
    val country: String = "",
    val district: String = "",
    val geoJson: String = "",
    val level: String = "",
    val locationId: String = "",
    val name: String = "",
    val neighborhood: String = "",
    val point: Point? = null,
    val precision: String = "",
    val source: String = "",
    val state: String = "",
    val stateAcronym: String = "",
    val street: String = "",
    val zipCode: String = "",
    val zone: String = "",
    val number: String? = null,
    val stateSlug: String = "",
    val description: String = ""
)
