/*
 * Tests the analytics module under Koin and Robolectric, with the Firebase sender replaced by one
 * that records events in sent. One test traces a configured event from the local data source
 * through AnalyticsContract.sendEvent to that recorder. Another shows that an event without config
 * queues a unique WorkManager job instead, and drives that job by hand until it fails. Two smaller
 * tests check the parameter splitter and the key validator on their own. Koin starts before and
 * stops after every test, so each test gets fresh singletons.
 */
package com.brimeria.analytics

import android.app.Application
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.brimeria.analytics.contract.exception.model.InitializationException
import com.brimeria.analytics.domain.config.AnalyticsConfig
import timber.log.Timber
import com.brimeria.analytics.contract.AnalyticsContract
import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.data.api.analytics.model.Event
import com.brimeria.analytics.data.api.analytics.model.ParameterInfo
import com.brimeria.analytics.data.api.analytics.model.Providers
import com.brimeria.analytics.data.api.analytics.model.ProvidersParameters
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.di.getAnalyticsModule
import com.brimeria.analytics.di.qualifier.EventSenderQualifiers
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.sender.FirebaseEventSender
import com.brimeria.analytics.domain.splitter.EventParameterSplitterImpl
import com.brimeria.analytics.domain.validator.GoogleEventValidatorImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsSdkTest {

    /**
     * Filled by the replacement sender; the tests read it to see which events would have gone to
     * Firebase.
     */
    private val sent = mutableListOf<CentralizedEvent.FirebaseEvent>()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startKoin {
            modules(
                module {
                    single<Context> { app }
                    single<Application> { app }
                    // Bound under the Firebase sender qualifier and only records each event, so
                    // nothing goes over the network.
                    single<FirebaseEventSender<*>>(EventSenderQualifiers.FirebaseEventSenderQualifier) {
                        object : FirebaseEventSender<CentralizedEvent.FirebaseEvent> {
                            override fun sendToFirebase(centralizedEvent: CentralizedEvent.FirebaseEvent) {
                                sent.add(centralizedEvent)
                            }
                        }
                    }
                },
                getAnalyticsModule()
            )
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun configuredEventReachesTheFirebaseSender() {
        get<AnalyticsLocalDataSource.WithProviders>(AnalyticsLocalDataSource.WithProviders::class.java).run {
            // The mapping text holds the Firebase event name before # and a value after it.
            // Parameter index 0 is named page, so search becomes search_done with page set to
            // result_page.
            saveEvents(listOf(Event("search", Providers(firebase = "search_done#result_page"))))
            saveProvidersParameters(ProvidersParameters(firebase = listOf(ParameterInfo(0, "page"))))
        }

        // The event's own query parameter is kept next to the mapped one, and a timestamp key is
        // added.
        get<AnalyticsContract>(AnalyticsContract::class.java).sendEvent(AnalyticsEvent("search", mapOf("query" to "sp")))

        // single() fails unless exactly one event reached the sender.
        val event = sent.single()
        assertEquals("search_done", event.eventName)
        assertEquals("result_page", event.data["page"])
        assertEquals("sp", event.data["query"])
        assertTrue(event.data.containsKey("timestamp"))
    }

    /**
     * The fetch's hosts are in a native library that isn't there: each run fails and asks for a
     * retry, until the run past the last attempt gives up and reports it.
     */
    @Test
    fun eventWithoutConfigQueuesTheConfigFetchWhichRetriesThenGivesUp() {
        // The synchronous executor runs each worker on the calling thread, so a run ends within
        // the loop pass that started it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val reported = mutableListOf<Throwable>()
        // Collects only the throwables logged through Timber, which is how the final failure shows
        // up.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { reported.add(it) } }
        }
        Timber.plant(tree)
        get<AnalyticsContract>(AnalyticsContract::class.java).sendEvent(AnalyticsEvent("search"))
        // With no saved events, nothing reaches the sender and the config fetch is queued instead.
        assertTrue(sent.isEmpty())

        val work = WorkManager.getInstance(app)
        // Reads the single WorkInfo of the unique work, and fails if that name was never enqueued.
        fun info() = work.getWorkInfosForUniqueWork("Initialize tracking").get().single()
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        assertEquals(WorkInfo.State.ENQUEUED, info().state)
        // Each retry is scheduled anew, waiting for the network again; WorkManager starts runs on the main looper.
        repeat(3000) {
            // return@repeat only ends the current pass, so once the work has finished the
            // remaining passes do nothing.
            if (info().state.isFinished) return@repeat
            // Only enqueued work has its constraints released; a running or finished run is left
            // alone.
            if (info().state == WorkInfo.State.ENQUEUED) driver.setAllConstraintsMet(info().id)
            shadowOf(Looper.getMainLooper()).idle()
            // 3000 passes of at least 5 ms give the work roughly 15 seconds plus run time to
            // finish.
            Thread.sleep(5)
        }
        Timber.uproot(tree)

        assertEquals(WorkInfo.State.FAILED, info().state)
        // Runs 0 to maxWorkerAttempts retry; the one after them gives up.
        assertEquals(AnalyticsConfig.maxWorkerAttempts + 2, info().runAttemptCount)
        // Only the final give-up logs a throwable, so exactly one InitializationException is
        // expected.
        assertTrue(reported.single() is InitializationException)
    }

    @Test
    fun splitterKeepsEmptyParts() {
        // Splitting on # keeps the empty part between two adjacent separators: a##b gives a, an
        // empty string and b.
        assertEquals(listOf("a", "", "b"), EventParameterSplitterImpl().split("a##b"))
    }

    @Test
    fun googleValidatorDropsKeysGoogleRefuses() {
        val event = CentralizedEvent.FirebaseEvent("e", mapOf("page_1" to "x", "page-name" to "y", "ação" to "z"))
        // Only the key made of ASCII letters, digits and underscore survives; the hyphen and the
        // accented letters get the other keys dropped.
        assertEquals(setOf("page_1"), GoogleEventValidatorImpl().validate(event).data.keys)
    }
}
