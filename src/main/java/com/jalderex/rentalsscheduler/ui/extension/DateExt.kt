/*
 * Turns an OffsetDateTime into the strings the scheduling screens show. Day and month names come
 * from one shared pt-BR locale.
 */
package com.jalderex.rentalsscheduler.ui.extension

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

private val locale = Locale("pt", "BR")

/**
 * Not padded: the 5th gives "5".
 */
fun OffsetDateTime.dayOfMonth(): String = dayOfMonth.toString()

fun OffsetDateTime.dayOfWeek(): String = dayOfWeek.getDisplayName(TextStyle.FULL, locale)

/**
 * The first three characters of the full pt-BR name, e.g. "segunda-feira" gives "seg".
 */
fun OffsetDateTime.dayOfWeekShort(): String = dayOfWeek().take(3)

fun OffsetDateTime.monthName(): String = month.getDisplayName(TextStyle.FULL, locale)

/**
 * Zero-padded, so March gives "03".
 */
fun OffsetDateTime.monthNumber(): String = "%02d".format(monthValue)

/**
 * The local date, so every time of one day shares the key.
 */
fun OffsetDateTime.toDateKey(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)

/**
 * 24-hour clock with padding, e.g. 9:05 in the evening gives "21:05".
 */
fun OffsetDateTime.toTime(): String = format(DateTimeFormatter.ofPattern("HH:mm"))
