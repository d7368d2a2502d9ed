/*
 * One bookable time in a day's list, keeping its display label, availability and the moment to
 * book.
 */
package com.jalderex.scheduler.features.schedule.model

import java.util.Date

/**
 * A bookable time: date holds the day and the time together.
 */
class SlotItem(val date: Date, private val label: String, private val available: Boolean) : TimeItem() {
    override fun isAvailable(): Boolean = available
    override fun getLabel(): String = label
}
