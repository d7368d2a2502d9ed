/*
 * Schedules a one-time background job that runs FetchEventsConfigsWorker once a network connection
 * is available. execute enqueues it under a fixed unique name with KEEP, so calls made while that
 * job is still pending or running add nothing. buildWorkRequest attaches linear backoff and the
 * connectivity constraint.
 */
package com.brimeria.analytics.domain.usecase

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.brimeria.analytics.worker.FetchEventsConfigsWorker

import java.util.concurrent.TimeUnit

internal class FetchEventsConfigsUseCaseImpl(
    val context: Context
) : FetchEventsConfigsUseCase {

    override fun execute() {
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.KEEP,
                buildWorkRequest()
            )
    }

    private fun buildWorkRequest() =
        OneTimeWorkRequest.Builder(FetchEventsConfigsWorker::class.java)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                WORK_BACKOFF_DELAY_MILLIS,
                TimeUnit.MILLISECONDS
            ).setConstraints(buildWorkRequestContraints())
            .build()

    private fun buildWorkRequestContraints() =
        Constraints(requiredNetworkType = NetworkType.CONNECTED)

    companion object {
        private const val WORK_NAME = "Initialize tracking"
        // Base delay for linear backoff. WorkManager grows each retry delay from it, so the waits
        // run 10 s, then 20 s, then 30 s.
        private const val WORK_BACKOFF_DELAY_MILLIS = 10000L
    }
}
