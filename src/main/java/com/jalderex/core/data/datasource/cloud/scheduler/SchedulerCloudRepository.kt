/*
 * Declares suspending calls to list free dates in a range, book a visit, list a listing's visits
 * and cancel one.
 */
package com.jalderex.core.data.datasource.cloud.scheduler

import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Visits on the scheduling API.
 */
interface SchedulerCloudRepository {

    /**
     * Both bounds are plain strings, so the caller must format them as the server expects.
     */
    @GET("/v1/schedules/dates")
    suspend fun getDates(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): ScheduleDateResponse

    @POST("/v1/schedules")
    suspend fun schedule(@Body body: ScheduleBody): ScheduleResponse

    @GET("/v1/schedules")
    suspend fun getSchedules(@Query("listingId") listingId: String): GetScheduleResponse

    /**
     * id is the visit's id. The cancel answers with the same response type as booking.
     */
    @DELETE("/v1/schedules/{id}")
    suspend fun cancelSchedule(@Path("id") id: String): ScheduleResponse
}
