/*
 * A listing address whose toMap renames streetNumber to street_number and keeps every other
 * property name as its key. The map always holds all seven keys, whether or not a value is set.
 */
package com.jalderex.madmetrics.model.consumers

/**
 * A listing address as the listing shows it; every field is optional and toMap keeps null values.
 */
data class Address(
    val city: String? = null,
    val state: String? = null,
    val zone: String? = null,
    val neighborhood: String? = null,
    val street: String? = null,
    val streetNumber: String? = null,
    val country: String? = null
) {
    fun toMap(): Map<String, String?> = mapOf(
        "city" to city,
        "state" to state,
        "zone" to zone,
        "neighborhood" to neighborhood,
        "street" to street,
        "street_number" to streetNumber,
        "country" to country
    )
}
