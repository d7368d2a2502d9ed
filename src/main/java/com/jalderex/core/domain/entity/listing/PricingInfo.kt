/*
 * Price details kept as strings; only businessType is required, and rentalInfo may be absent.
 */
package com.jalderex.core.domain.entity.listing

data class PricingInfo(
    val rentalInfo: RentalInfo?,
    val businessType: String,
    val yearlyIptu: String?,
    val monthlyCondoFee: String?,
    val price: String?
)
