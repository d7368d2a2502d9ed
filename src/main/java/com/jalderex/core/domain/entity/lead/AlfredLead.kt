package com.jalderex.core.domain.entity.lead

/**
 * A lead as the lead API takes it: the listing, the contact and the message.
 */
data class AlfredLead(
    val listingId: String,
    val advertiserId: String?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val message: String?,
    val type: String?,
    val transactionType: String?
)
