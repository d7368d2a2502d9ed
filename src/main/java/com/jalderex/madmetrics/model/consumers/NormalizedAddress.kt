/*
 * Holds eight address parts as nullable strings and flattens them into a map keyed by snake_case
 * names.
 */
package com.jalderex.madmetrics.model.consumers

data class NormalizedAddress (
    val zone: String?,
    val city: String?,
    val state: String?,
    val street: String?,
    val country: String?,
    val valueZone: String?,
    val neighborhood: String?,
    val streetNumber: String?
) {
    /**
     * Null fields stay in the map as null values, so all eight keys are always present.
     */
    fun toMap(): Map<String, String?> {
        return mapOf<String, String?>(
            "zone" to zone,
            "city" to city,
            "state" to state,
            "street" to street,
            "country" to country,
            "value_zone" to valueZone,
            "neighborhood" to neighborhood,
            "street_number" to streetNumber
        )
    }
}
