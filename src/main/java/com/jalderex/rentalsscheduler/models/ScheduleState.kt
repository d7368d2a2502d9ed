/*
 * Sealed results of the scheduling flow: loading, cancel outcomes, send and fetch errors, no
 * dates, and navigation targets carrying their data.
 */
package com.jalderex.rentalsscheduler.models

sealed class ScheduleState {
    object Loading : ScheduleState()
    object SuccessCancel : ScheduleState()
    object CancelError : ScheduleState()
    object SendSchedulerError : ScheduleState()
    object FetchDatesError : ScheduleState()
    object ScheduleDateEmpty : ScheduleState()
    data class GoToSchedulerInfo(val info: SendScheduleInfo) :
        ScheduleState()

    data class GoToSelectDateScreen(
        val schedulerDate: List<ScheduleDate>,
        val userInfo: UserInfo
    ) : ScheduleState()
}
