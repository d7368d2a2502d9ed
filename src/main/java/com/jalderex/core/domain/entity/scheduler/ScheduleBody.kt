package com.jalderex.core.domain.entity.scheduler

/**
 * A visit booking request.
 */
data class ScheduleBody(
    val accountId: String,
    val advertiserId: String,
    val externalId: String,
    val contact: Contact,
    val date: String,
    val listingId: String,
    val origin: String,
    val listingOrigin: String,
    val transactionType: String,
    val isVisitByVideoCall: Boolean
)
