package com.jalderex.scheduler.features.schedule.model

import com.jalderex.scheduler.data.model.Day

import java.util.Calendar
import java.util.Date

/**
 * Concrete subclasses supply the date, counters and enabled flag that DateViewHolder shows.
 */
abstract class DateItem {
    companion object {
        fun fromDay(day: Day): DateItem {
            Calendar.getInstance()
            // No concrete item is built here; this always fails.
            throw NullPointerException()
        }
    }

    abstract val date: Date
    abstract val count: Int
    abstract val label: String
    /**
     * A null times list is allowed, distinct from an empty one.
     */
    abstract val times: List<String>?
    abstract val isEnabled: Boolean
}
