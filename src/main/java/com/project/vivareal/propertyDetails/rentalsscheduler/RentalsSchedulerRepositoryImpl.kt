/*
 * Adapts four scheduler interactors to the RentalsSchedulerRepository contract, with each override
 * delegating to exactly one interactor and reshaping its result. getDates turns a flat list of
 * offset timestamps into per-day ScheduleDate entries. getSchedules reduces a listing's schedules
 * to the first one's id and date. sendScheduler builds the request through ScheduleBodyFactory
 * before sending it. No state is kept between calls beyond the injected interactors.
 */
package com.project.vivareal.propertyDetails.rentalsscheduler

import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.models.ScheduleDate
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.SendScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.ui.extension.dayOfMonth
import com.jalderex.rentalsscheduler.ui.extension.dayOfWeek
import com.jalderex.rentalsscheduler.ui.extension.dayOfWeekShort
import com.jalderex.rentalsscheduler.ui.extension.monthName
import com.jalderex.rentalsscheduler.ui.extension.monthNumber
import com.jalderex.rentalsscheduler.ui.extension.toDateKey
import org.threeten.bp.OffsetDateTime

class RentalsSchedulerRepositoryImpl(
    private val getDatesScheduleInteractor: GetDatesScheduleInteractor,
    private val getSchedulesInteractor: GetSchedulesInteractor,
    private val scheduleInteractor: ScheduleInteractor,
    private val cancelScheduleInteractor: CancelScheduleInteractor
) : RentalsSchedulerRepository {
    /**
     * Any exception thrown by the interactor propagates to the caller, since nothing here catches
     * it.
     */
    override suspend fun cancel(scheduleId: String) {
        cancelScheduleInteractor.execute(scheduleId)
    }

    override suspend fun getDates(
        startDate: String,
        endDate: String
    ): List<ScheduleDate> {
        // Each string must be in ISO offset date-time form, or OffsetDateTime.parse throws and the
        // whole call fails.
        val list = getDatesScheduleInteractor.execute(startDate, endDate).dates

        // Groups the available times by day; each group becomes one ScheduleDate
        return list
            .groupBy { OffsetDateTime.parse(it).toDateKey() }
            .map { entry ->
                val time = OffsetDateTime.parse(entry.value.first())
                // Day fields come from the group's first timestamp, and times keeps the raw
                // strings in input order. groupBy keeps keys in first-seen order, so three times
                // where two share a day yield two entries, the first holding two times.
                ScheduleDate(
                    dayOfWeek = time.dayOfWeek(),
                    day = time.dayOfMonth(),
                    month = time.monthName(),
                    year = time.year.toString(),
                    monthNumber = time.monthNumber(),
                    dayOfWeekInitialFirstThreeChars = time.dayOfWeekShort(),
                    times = entry.value
                )
            }
    }

    /**
     * An empty result list gives null. Otherwise only the first result counts, returned as its id
     * in string form paired with its date.
     */
    override suspend fun getSchedules(listingId: String): Pair<String, String>? =
        getSchedulesInteractor.execute(listingId).results
            .takeIf { it.isNotEmpty() }?.first()?.run { this.id.toString() to this.date }


    override suspend fun sendScheduler(info: ScheduleInfo?, userInfo: UserInfo): SendScheduleInfo {
        val bodyInfo = ScheduleBodyFactory.createScheduleBody(info, userInfo)
        // With null info, the date and address become empty strings and the body sent is the
        // factory's empty body. The last field is the id from the interactor's response.
        return SendScheduleInfo(
            info?.date.orEmpty(),
            info?.address.orEmpty(),
            false,
            scheduleInteractor.execute(bodyInfo).id
        )
    }
}
