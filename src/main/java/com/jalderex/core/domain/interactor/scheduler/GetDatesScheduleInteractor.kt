/*
 * Fetches schedule dates between a start date string and an end date string from the scheduler
 * repository, passing both through unchanged. Failures are rethrown as scheduler exceptions.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import retrofit2.HttpException
import java.io.IOException

class GetDatesScheduleInteractor(private val schedulerRepository: SchedulerRepository) {
    suspend fun execute(startDate: String, endDate: String): ScheduleDateResponse {
        return try {
            schedulerRepository.getDates(startDate, endDate)
        } catch (exception: Throwable) {
            // Each caught throwable is rethrown, never returned. An HTTP error body becomes an
            // exception through toSchedulerException, an IOException becomes SchedulerIOException,
            // and anything else becomes SchedulerGenericException.
            throw when (exception) {
                is HttpException -> exception.response()?.errorBody().toSchedulerException()

                is IOException -> SchedulerIOException(exception.message)
                else -> SchedulerGenericException(exception.message)
            }
        }
    }
}
