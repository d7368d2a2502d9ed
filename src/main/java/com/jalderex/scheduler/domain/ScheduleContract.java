/*
 * Declares the two layers of the scheduler's backend access. Data returns raw Rx results from the
 * server, and Domain wraps them for the screens. ScheduleRepository implements Data and
 * ScheduleInteractor implements Domain on top of it, so screens only see Domain.
 */
package com.jalderex.scheduler.domain;

import com.jalderex.scheduler.data.model.Appointment;
import com.jalderex.scheduler.data.model.Booking;
import com.jalderex.scheduler.data.model.Day;
import com.jalderex.scheduler.features.appointment.model.AppointmentType;
import com.jalderex.scheduler.features.appointment.viewModel.Confirmation;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ScheduleContract {

/**
 * Data-layer operations matching ScheduleDataSource.
 */
public interface Data {

    /**
     * A Single emits one value or an error; a Completable emits only completion or an error.
     */
    Single<List<Day>> getAvailableSlots(String listingId);

    Single<Appointment> getAppointment(String appointmentId);

    /**
     * Returns all of a role's visits unfiltered; Domain narrows them by type.
     */
    Single<List<Appointment>> getAppointmentsByType(String role, String id);

    Completable createAppointment(Booking booking);

    Completable cancelAppointment(String appointmentId);

    Completable confirmAppointment(String appointmentId, Confirmation confirmation);
}

/**
 * Domain operations; listing appointments here also takes an AppointmentType, which the data layer
 * does not accept.
 */
public interface Domain {

    Single<List<Day>> getAvailableSlots(String listingId);

    Single<Appointment> getAppointment(String appointmentId);

    /**
     * Makes the same server call as Data's version, then filters and orders the result by type.
     */
    Single<List<Appointment>> getAppointmentsByType(String role, AppointmentType type, String id);

    Completable confirmAppointment(String appointmentId, Confirmation confirmation);

    Completable cancelAppointment(String appointmentId);

    Completable createAppointment(Booking booking);
}
}
