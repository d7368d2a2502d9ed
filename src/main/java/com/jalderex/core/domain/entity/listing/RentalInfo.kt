/*
 * Optional rental terms; every field, including the warranties list, may be null.
 */
package com.jalderex.core.domain.entity.listing

data class RentalInfo(
    val period: String?,
    val monthlyRentalTotalPrice: String?,
    val displayPeriod: String?,
    val warranties: List<String>?
)
