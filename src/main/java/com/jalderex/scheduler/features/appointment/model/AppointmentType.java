/*
 * Lists four appointment kinds: next, previous, pending and approved.
 */
package com.jalderex.scheduler.features.appointment.model;

public enum AppointmentType {
    NEXT,
    PREVIOUS,
    PENDING,
    APPROVED
}
