/*
 * Implements the data contract by passing each call straight to the Retrofit-built
 * ScheduleDataSource. It adds no caching, mapping or thread switching; ScheduleInteractor adds
 * filtering and schedulers on top of it.
 */
package com.jalderex.scheduler.data

import com.jalderex.scheduler.data.model.Booking
import com.jalderex.scheduler.domain.ScheduleContract
import com.jalderex.scheduler.features.appointment.viewModel.Confirmation

class ScheduleRepository(private val dataSource: ScheduleDataSource) : ScheduleContract.Data {

    override fun getAvailableSlots(listingId: String) = dataSource.getAvailableSlots(listingId)

    override fun getAppointment(appointmentId: String) = dataSource.getAppointment(appointmentId)

    /**
     * role and id are passed unchanged. Filtering by appointment type happens later, in
     * ScheduleInteractor.
     */
    override fun getAppointmentsByType(role: String, id: String) =
        dataSource.getAppointmentsByType(role, id)

    override fun createAppointment(booking: Booking) = dataSource.createAppointment(booking)

    override fun cancelAppointment(appointmentId: String) =
        dataSource.cancelAppointment(appointmentId)

    override fun confirmAppointment(appointmentId: String, confirmation: Confirmation) =
        dataSource.confirmAppointment(appointmentId, confirmation)
}
