package com.jalderex.scheduler.domain;

import com.jalderex.scheduler.data.model.Booking;
import com.jalderex.scheduler.features.appointment.viewModel.Confirmation;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Data-layer operations matching ScheduleDataSource; reads return untyped Singles, so callers must
 * cast the emitted values.
 */
public interface ScheduleContract$Data {

    Single getAvailableSlots(String listingId);

    Single getAppointment(String appointmentId);

    Single getAppointmentsByType(String role, String id);

    Completable createAppointment(Booking booking);

    Completable cancelAppointment(String appointmentId);

    Completable confirmAppointment(String appointmentId, Confirmation confirmation);
}
