/*
 * Retrofit interface whose methods each become an HTTP request, the request running when the
 * returned Single or Completable is subscribed. Each @Path argument replaces its matching
 * placeholder in the URL, URL-encoded by default, and each @Body object is serialized by whatever
 * converter the Retrofit instance has. A Single emits the parsed response, while a Completable
 * only signals success or an error.
 */
package com.jalderex.scheduler.data;

import com.jalderex.scheduler.data.model.Appointment;
import com.jalderex.scheduler.data.model.Booking;
import com.jalderex.scheduler.data.model.Day;
import com.jalderex.scheduler.features.appointment.viewModel.Confirmation;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ScheduleDataSource {
    @GET("/appointment/{id}")
    @NotNull
    Single<Appointment> getAppointment(@Path("id") @NotNull String appointmentId);

    /**
     * The role string fills {type} and id fills {id}, so role "broker" with id "42" requests
     * /appointment/broker/42.
     */
    @GET("/appointment/{type}/{id}")
    @NotNull
    Single<List<Appointment>> getAppointmentsByType(@Path("type") @NotNull String role, @Path("id") @NotNull String id);

    /**
     * Sends the Confirmation as the request body to the appointment's confirm path, and reports
     * only completion or failure.
     */
    @POST("/appointment/{id}/confirm")
    @NotNull
    Completable confirmAppointment(@Path("id") @NotNull String appointmentId,
                                          @Body @NotNull Confirmation confirmation);

    /**
     * The path names a listing, not an appointment, and the response is parsed into a list of Day
     * objects.
     */
    @GET("/appointment/slots/listing/{id}")
    @NotNull
    Single<List<Day>> getAvailableSlots(@Path("id") @NotNull String listingId);

    @POST("/appointment/{id}/cancel")
    @NotNull
    Completable cancelAppointment(@Path("id") @NotNull String appointmentId);

    /**
     * Posts to the bare collection path, so no id is sent in the URL and the Booking body carries
     * all the data.
     */
    @POST("/appointment")
    @NotNull
    Completable createAppointment(@Body @NotNull Booking booking);
}
