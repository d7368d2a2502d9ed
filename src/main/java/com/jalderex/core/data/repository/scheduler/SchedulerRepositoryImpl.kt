/*
 * Scheduling calls are forwarded to the cloud repository with their arguments and results
 * unchanged. There is no local state, so each call reaches the remote source. Creating and
 * cancelling a schedule both return a ScheduleResponse.
 */
package com.jalderex.core.data.repository.scheduler

import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository

class SchedulerRepositoryImpl(private val cloud: SchedulerCloudRepository) : SchedulerRepository {

    /**
     * The dates stay strings and are neither parsed nor checked, so their format and order (start
     * before end) are the caller's responsibility.
     */
    override suspend fun getDates(startDate: String, endDate: String): ScheduleDateResponse {
        return cloud.getDates(startDate, endDate)
    }

    override suspend fun schedule(body: ScheduleBody): ScheduleResponse {
        return cloud.schedule(body)
    }

    override suspend fun getSchedules(listingId: String): GetScheduleResponse {
        return cloud.getSchedules(listingId)
    }

    /**
     * Cancelling uses only the schedule id, with no listing or account context.
     */
    override suspend fun cancelSchedule(scheduleId: String): ScheduleResponse {
        return cloud.cancelSchedule(scheduleId)
    }
}
