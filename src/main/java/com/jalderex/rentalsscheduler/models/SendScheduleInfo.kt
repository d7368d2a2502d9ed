/*
 * Carries a visit's date, address, id and view-info-mode flag.
 */
package com.jalderex.rentalsscheduler.models

data class SendScheduleInfo(
    val date: String,
    val address: String,
    val isViewInfoMode: Boolean,
    val id: String
)
