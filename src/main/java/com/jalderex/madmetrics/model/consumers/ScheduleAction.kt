/*
 * Visit scheduling steps with the values they send, equal to the constant names.
 */
package com.jalderex.madmetrics.model.consumers

enum class ScheduleAction(val value: String) {
    OPEN("OPEN"),
    CONFIRM("CONFIRM"),
    CANCEL("CANCEL")
}
