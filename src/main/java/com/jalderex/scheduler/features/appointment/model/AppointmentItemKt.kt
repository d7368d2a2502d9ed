/*
 * Formats a Date as day, short month and 24-hour time with a literal "hs" suffix, lowercased,
 * using the default locale.
 */
@file:JvmName("AppointmentItemKt")

package com.jalderex.scheduler.features.appointment.model

import java.text.SimpleDateFormat
import java.util.Date

private fun Date.formatAppointmentDateText(): String {
    return SimpleDateFormat("dd MMM, HH:mm'hs'").format(this).lowercase()
}

fun Date.formatAppointmentDate(): String {
    return formatAppointmentDateText()
}
