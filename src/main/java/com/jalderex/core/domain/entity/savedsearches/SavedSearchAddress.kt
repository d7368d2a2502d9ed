/*
 * Holds address parts for a saved search; every field defaults to null, and coordinates are kept
 * as strings.
 */
package com.jalderex.core.domain.entity.savedsearches

data class SavedSearchAddress(
    val city: String? = null,
    val zone: String? = null,
    val neighborhood: String? = null,
    val state: String? = null,
    val street: String? = null,
    val locationId: String? = null,
    val type: String? = null,
    val latitude: String? = null,
    val longitude: String? = null
)
