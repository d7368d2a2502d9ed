package com.jalderex.rentalsscheduler.domain

import com.jalderex.rentalsscheduler.models.ScheduleDate
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.SendScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo

interface RentalsSchedulerRepository {
    suspend fun cancel(scheduleId: String)

    suspend fun getDates(startDate: String, endDate: String): List<ScheduleDate>

    /**
     * The listing's schedule as its id and date, or null when there is none.
     */
    suspend fun getSchedules(listingId: String): Pair<String, String>?

    suspend fun sendScheduler(info: ScheduleInfo?, userInfo: UserInfo): SendScheduleInfo
}
