package com.jalderex.scheduler.features.schedule.model

import com.jalderex.scheduler.data.model.Day

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Concrete subclasses supply the date, counters and enabled flag that DateViewHolder shows.
 */
abstract class DateItem {
    companion object {
        /**
         * count is the day of the month and label the short week day; a day without times is
         * disabled.
         */
        fun fromDay(day: Day): DateItem {
            val calendar = Calendar.getInstance().apply { time = day.date }
            return DayItem(
                date = day.date,
                count = calendar.get(Calendar.DAY_OF_MONTH),
                label = SimpleDateFormat("EEE").format(day.date),
                times = day.times,
                isEnabled = !day.times.isNullOrEmpty()
            )
        }
    }

    /**
     * One slot per "HH:mm" time on this date; a slot that is not after now can't be booked.
     */
    fun slots(now: Date = Date()): List<SlotItem> = times.orEmpty().mapNotNull { time ->
        val (hour, minute) = time.split(":").mapNotNull { it.trim().toIntOrNull() }
            .takeIf { it.size == 2 } ?: return@mapNotNull null
        val slot = Calendar.getInstance().apply {
            this.time = date
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        SlotItem(slot, time, slot.after(now))
    }

    private data class DayItem(
        override val date: Date,
        override val count: Int,
        override val label: String,
        override val times: List<String>?,
        override val isEnabled: Boolean
    ) : DateItem()

    abstract val date: Date
    abstract val count: Int
    abstract val label: String
    /**
     * A null times list is allowed, distinct from an empty one.
     */
    abstract val times: List<String>?
    abstract val isEnabled: Boolean
}
