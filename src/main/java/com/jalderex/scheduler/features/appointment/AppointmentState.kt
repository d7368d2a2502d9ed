/*
 * Sealed set of states for the appointment screen: whole-list loading, loaded data, loading of one
 * item by position, an error with an optional callback, and per-id cancel or confirm results.
 */
package com.jalderex.scheduler.features.appointment

import com.jalderex.scheduler.base.BaseState

sealed class AppointmentState : BaseState() {

    object Loading : AppointmentState()

    /**
     * The list is untyped, so consumers must check or cast each element.
     */
    data class Data(
        val data: List<*>
    ) : AppointmentState()

    data class LoadingItem(
        val position: Int
    ) : AppointmentState()

    data class Error(
        val error: Throwable,
        val message: String,
        val callback: (() -> Unit)?
    ) : AppointmentState()

    data class Canceled(
        val id: String
    ) : AppointmentState()

    data class Confirmed(
        val id: String
    ) : AppointmentState()
}
