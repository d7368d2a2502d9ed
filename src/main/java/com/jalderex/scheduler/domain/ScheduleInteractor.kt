/*
 * Implements the domain contract on top of the data layer. Each call passes through to Data, is
 * subscribed on the io scheduler and delivers on the main one. Visit lists are also filtered or
 * ordered by AppointmentType. Nothing runs until a caller subscribes.
 */
package com.jalderex.scheduler.domain

import com.jalderex.scheduler.base.BaseSchedulerProvider
import com.jalderex.scheduler.data.model.Appointment
import com.jalderex.scheduler.data.model.Booking
import com.jalderex.scheduler.data.model.StatusType
import com.jalderex.scheduler.features.appointment.model.AppointmentType
import com.jalderex.scheduler.features.appointment.viewModel.Confirmation
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

/**
 * Runs every call on the io scheduler and delivers on the main one.
 */
class ScheduleInteractor(
    private val data: ScheduleContract.Data,
    private val schedulers: BaseSchedulerProvider
) : ScheduleContract.Domain {

    override fun getAvailableSlots(listingId: String) = data.getAvailableSlots(listingId).applySchedulers()

    override fun getAppointment(appointmentId: String) = data.getAppointment(appointmentId).applySchedulers()

    /**
     * NEXT and PREVIOUS split the visits at the current time, soonest and latest first;
     * PENDING keeps the ones waiting for confirmation and APPROVED the confirmed ones.
     */
    override fun getAppointmentsByType(role: String, type: AppointmentType, id: String): Single<List<Appointment>> {
        // role and id go to the server unchanged; type is applied only on the client.
        return data.getAppointmentsByType(role, id)
            .map { appointments ->
                val now = Date()
                // now is taken once per emission, so every visit is compared with the same
                // instant. A visit exactly at now counts as NEXT. The when is used as a value, so
                // it must cover every AppointmentType.
                when (type) {
                    // With visits at 9:00, 15:00 and 11:00 and now at 10:00, the result is [11:00,
                    // 15:00].
                    AppointmentType.NEXT -> appointments.filter { !it.date.before(now) }.sortedBy { it.date }
                    // The same input gives [9:00]; past visits are ordered latest first.
                    AppointmentType.PREVIOUS -> appointments.filter { it.date.before(now) }.sortedByDescending { it.date }
                    // The status filters keep the server's order and ignore the date, so a past
                    // SCHEDULED visit still counts as PENDING.
                    AppointmentType.PENDING -> appointments.filter { it.status == StatusType.SCHEDULED }
                    AppointmentType.APPROVED -> appointments.filter { it.status == StatusType.CONFIRMED }
                }
            }
            .applySchedulers()
    }

    override fun confirmAppointment(appointmentId: String, confirmation: Confirmation) =
        data.confirmAppointment(appointmentId, confirmation).applySchedulers()

    override fun cancelAppointment(appointmentId: String) = data.cancelAppointment(appointmentId).applySchedulers()

    override fun createAppointment(booking: Booking) = data.createAppointment(booking).applySchedulers()

    /**
     * subscribeOn puts the upstream call on io wherever it sits in the chain. observeOn moves only
     * what follows it to main, so operators that callers add run on main.
     */
    private fun <T : Any> Single<T>.applySchedulers(): Single<T> =
        subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler)

    private fun Completable.applySchedulers(): Completable =
        subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler)
}
