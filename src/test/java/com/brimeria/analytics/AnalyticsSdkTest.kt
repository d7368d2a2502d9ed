package com.brimeria.analytics

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.WorkManager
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
import java.util.concurrent.Executors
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsSdkTest {

    private val sent = mutableListOf<CentralizedEvent.FirebaseEvent>()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startKoin {
            modules(
                module {
                    single<Context> { app }
                    single<Application> { app }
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
            saveEvents(listOf(Event("search", Providers(firebase = "search_done#result_page"))))
            saveProvidersParameters(ProvidersParameters(firebase = listOf(ParameterInfo(0, "page"))))
        }

        get<AnalyticsContract>(AnalyticsContract::class.java).sendEvent(AnalyticsEvent("search", mapOf("query" to "sp")))

        val event = sent.single()
        assertEquals("search_done", event.eventName)
        assertEquals("result_page", event.data["page"])
        assertEquals("sp", event.data["query"])
        assertTrue(event.data.containsKey("timestamp"))
    }

    @Test
    fun eventWithoutConfigQueuesTheConfigFetch() {
        if (!WorkManager.isInitialized()) {
            val background = Executors.newSingleThreadExecutor()
            WorkManager.initialize(app, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
        }
        get<AnalyticsContract>(AnalyticsContract::class.java).sendEvent(AnalyticsEvent("search"))

        assertTrue(sent.isEmpty())
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("Initialize tracking").get().size)
    }

    @Test
    fun splitterKeepsEmptyParts() {
        assertEquals(listOf("a", "", "b"), EventParameterSplitterImpl().split("a##b"))
    }

    @Test
    fun googleValidatorDropsKeysGoogleRefuses() {
        val event = CentralizedEvent.FirebaseEvent("e", mapOf("page_1" to "x", "page-name" to "y", "ação" to "z"))
        assertEquals(setOf("page_1"), GoogleEventValidatorImpl().validate(event).data.keys)
    }
}
