package com.jalderex.scheduler.domain;

import com.jalderex.scheduler.data.model.Booking;
import com.jalderex.scheduler.features.appointment.model.AppointmentType;
import com.jalderex.scheduler.features.appointment.viewModel.Confirmation;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Domain operations; listing appointments here also takes an AppointmentType, which the data layer
 * does not accept.
 */
public interface ScheduleContract$Domain {

    Single getAvailableSlots(String listingId);

    Single getAppointment(String appointmentId);

    Single getAppointmentsByType(String role, AppointmentType type, String id);

    Completable confirmAppointment(String appointmentId, Confirmation confirmation);

    Completable cancelAppointment(String appointmentId);

    Completable createAppointment(Booking booking);
}
