/*
 * Optional address filters, all null by default, so named arguments can set any subset;
 * coordinates are kept as strings.
 */
package com.jalderex.core.domain.entity.filters

data class FilterParamsAddress(
    val city: String? = null,
    val zone: String? = null,
    val neighborhood: String? = null,
    val state: String? = null,
    val street: String? = null,
    val locationId: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
)
