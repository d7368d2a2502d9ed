package com.brimeria.analytics

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.brimeria.analytics.contract.exception.model.InitializationException
import com.brimeria.analytics.di.getAnalyticsModule
import com.brimeria.analytics.domain.config.AnalyticsConfig
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber

/**
 * The events-config fetch as WorkManager runs it: the hosts are in a native library that isn't
 * there, so the fetch fails and the worker asks for a retry, until its last attempt, when it gives
 * up and reports the failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchEventsConfigsWorkerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val reported = mutableListOf<Throwable>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            t?.let { reported.add(it) }
        }
    }

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { app }; single<Application> { app } }, getAnalyticsModule()) }
        Timber.plant(tree)
    }

    @After
    fun tearDown() {
        Timber.uproot(tree)
        stopKoin()
    }

    @Test
    fun failedFetchAsksForARetry() {
        assertEquals(Result.retry(), runAttempt(0))
        assertTrue(reported.isEmpty())
    }

    @Test
    fun pastTheLastAttemptTheFetchGivesUpAndReportsIt() {
        assertEquals(Result.failure(), runAttempt(AnalyticsConfig.maxWorkerAttempts + 1))
        assertTrue(reported.single() is InitializationException)
    }

    private fun runAttempt(runAttemptCount: Int): Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("the worker reports no progress") },
            ForegroundUpdater { _, _, _ -> error("the worker runs in the background") }
        )
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, "com.brimeria.analytics.worker.FetchEventsConfigsWorker", params)
        return runBlocking { (worker as CoroutineWorker).doWork() }.also { executor.shutdown() }
    }
}
