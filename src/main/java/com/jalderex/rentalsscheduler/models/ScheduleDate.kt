/*
 * Holds one schedulable day as string date parts, together with its list of times.
 */
package com.jalderex.rentalsscheduler.models

import android.content.Context
import com.jalderex.R

data class ScheduleDate(
    val day: String,
    val month: String,
    val monthNumber: String,
    val year: String,
    val dayOfWeek: String,
    val dayOfWeekInitialFirstThreeChars: String,
    val times: List<String>
) {
    /**
     * Passes dayOfWeek, day and month, in that order, to schedule_full_date; year and monthNumber
     * are left out.
     */
    fun formatFullDate(context: Context): String {
        return context.getString(
            R.string.schedule_full_date, dayOfWeek, day, month
        )
    }
}
