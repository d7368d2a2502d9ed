/*
 * Suspending calls for listing visits: read available dates in a range, book a visit, list a
 * listing's bookings, and cancel one. Booking and canceling both answer with ScheduleResponse.
 */
package com.jalderex.core.domain.repository.scheduler

import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse

/**
 * Visits to rental listings.
 */
interface SchedulerRepository {
    suspend fun getDates(startDate: String, endDate: String): ScheduleDateResponse

    suspend fun schedule(body: ScheduleBody): ScheduleResponse

    suspend fun getSchedules(listingId: String): GetScheduleResponse

    suspend fun cancelSchedule(scheduleId: String): ScheduleResponse
}
