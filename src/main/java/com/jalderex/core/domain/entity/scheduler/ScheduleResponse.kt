package com.jalderex.core.domain.entity.scheduler

/**
 * The id of the visit booked or cancelled.
 */
data class ScheduleResponse(val id: String)
