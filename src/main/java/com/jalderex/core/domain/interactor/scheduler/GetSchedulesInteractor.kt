/*
 * Loads the schedules for one listing id from the scheduler repository and converts any thrown
 * error into a scheduler exception before it reaches the caller.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import retrofit2.HttpException
import java.io.IOException

class GetSchedulesInteractor(private val schedulerRepository: SchedulerRepository) {
    suspend fun execute(listingId: String): GetScheduleResponse {
        return try {
            schedulerRepository.getSchedules(listingId)
        } catch (exception: Throwable) {
            // toSchedulerException is called on a possibly null error body, so a missing response
            // still produces an exception. The message of any other failure is carried over, even
            // when that message is null.
            throw when (exception) {
                is HttpException -> exception.response()?.errorBody().toSchedulerException()

                is IOException -> SchedulerIOException(exception.message)
                else -> SchedulerGenericException(exception.message)
            }
        }
    }
}
