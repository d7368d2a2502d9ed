/*
 * Sealed set of card states: initial, not logged in, loading, loaded schedule data as a nullable
 * pair, or a has-schedule flag.
 */
package com.jalderex.rentalsscheduler.models

sealed class CardState {
    object Initial : CardState()
    object UserNotLogged : CardState()
    object Loading : CardState()
    data class ScheduleDataLoaded(val scheduleData: Pair<String, String>?) : CardState()
    data class UserScheduleState(val hasSchedule: Boolean) : CardState()
}
