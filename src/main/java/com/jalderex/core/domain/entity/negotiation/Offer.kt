/*
 * Describes an offer amount; sender defaults to CONTACT and payment type to IN_CASH.
 */
package com.jalderex.core.domain.entity.negotiation

data class Offer(
    val from: String = "CONTACT",
    val requests: String,
    val value: Long,
    val paymentType: String = "IN_CASH"
)
