/*
 * Cancels a schedule by its id through the scheduler repository and returns the repository's
 * response. Any failure is turned into a scheduler exception, so callers only handle one family of
 * errors.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import retrofit2.HttpException
import java.io.IOException

class CancelScheduleInteractor(private val schedulerRepository: SchedulerRepository) {
    suspend fun execute(scheduleId: String): ScheduleResponse {
        return try {
            schedulerRepository.cancelSchedule(scheduleId)
        } catch (exception: Throwable) {
            // HTTP errors are mapped from their error body, which is null when no response is
            // attached. I/O failures become SchedulerIOException and keep their message.
            throw when (exception) {
                is HttpException -> exception.response()?.errorBody().toSchedulerException()

                is IOException -> SchedulerIOException(exception.message)
                else -> SchedulerGenericException(exception.message)
            }
        }
    }
}
