/*
 * Body sent to create a visit. The date is text rather than a Date, so the caller formats it.
 */
package com.jalderex.scheduler.data.model

data class Booking(
    val listingId: String,
    val userId: String,
    val userName: String,
    val publisherId: String,
    val date: String
)
