/*
 * Submits a new schedule body to the scheduler repository and returns the resulting response. Like
 * the other scheduler interactors, it wraps failures in scheduler exceptions.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import retrofit2.HttpException
import java.io.IOException

class ScheduleInteractor(private val schedulerRepository: SchedulerRepository) {

    suspend fun execute(body: ScheduleBody): ScheduleResponse {
        return try {
            schedulerRepository.schedule(body)
        } catch (exception: Throwable) {
            // The when picks the first matching type: HttpException for server error replies,
            // IOException for transport failures, and a generic wrapper for any other throwable.
            throw when (exception) {
                is HttpException -> exception.response()?.errorBody().toSchedulerException()

                is IOException -> SchedulerIOException(exception.message)
                else -> SchedulerGenericException(exception.message)
            }
        }
    }
}
