/*
 * Nests an AmenitiesResponse under facets, adding one level of wrapping.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class FacetsResponse(val facets: AmenitiesResponse)
