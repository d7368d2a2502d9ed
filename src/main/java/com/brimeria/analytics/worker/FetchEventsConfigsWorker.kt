/*
 * Runs in the background to download the event and provider configuration and store it through
 * AnalyticsLocalDataSource.WithProviders. Each attempt fetches on the IO dispatcher. A failed
 * fetch returns retry, so WorkManager reschedules the job with the backoff it was enqueued with. A
 * successful fetch saves the events and then the provider parameters, and reports success. Once
 * the attempt count exceeds AnalyticsConfig.maxWorkerAttempts, the job reports an
 * InitializationException through ErrorHandlerWrapper and fails without fetching.
 */
package com.brimeria.analytics.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.brimeria.analytics.contract.exception.model.InitializationException
import com.brimeria.analytics.data.api.analytics.model.EventsResponse
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.domain.config.AnalyticsConfig
import com.brimeria.analytics.domain.exception.wrapper.ErrorHandlerWrapper
import com.brimeria.analytics.domain.repository.AnalyticsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class FetchEventsConfigsWorker(
    context: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    override suspend fun doWork(): Result =
        when (workerParams.runAttemptCount > AnalyticsConfig.maxWorkerAttempts) {
            true -> {
                with(ErrorHandlerWrapper) { InitializationException.get().handleError() }
                Result.failure()
            }
            false -> withContext(Dispatchers.IO) {
                repository.fetchEventsConfigs().getOrNull()?.let {
                    with(it) {
                        handleResponse()
                    }
                } ?: Result.retry()
            }
        }

    private fun EventsResponse.handleResponse() =
        also {
            providers.saveEvents(it.events)
            providers.saveProvidersParameters(it.providersParameters)
        }.let {
            Result.success()
        }

    private val repository: AnalyticsRepository by inject()
    private val providers: AnalyticsLocalDataSource.WithProviders by inject()
}
