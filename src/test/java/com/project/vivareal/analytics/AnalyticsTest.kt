package com.project.vivareal.analytics

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalderex.madmetrics.MadMetrics
import com.jalderex.madmetrics.events.consumers.account.LoginFacebookEvent
import com.jalderex.madmetrics.model.consumers.model.JourneyType
import com.project.vivareal.analytics.di.AnalyticsSdkModuleImpl
import com.project.vivareal.analytics.providers.Provider
import com.project.vivareal.core.common.IAnalyticsManager
import com.project.vivareal.core.analytics.enums.Group
import com.project.vivareal.core.analytics.enums.Page
import com.project.vivareal.core.analytics.sendScreenView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stored get() = File(app.filesDir, "userdata").listFiles().orEmpty().map { it.readText() }

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(AnalyticsSdkModuleImpl().module())
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun clickStreamStoresTheEventUnlessExcluded() {
        val analytics = get<Analytics>(Analytics::class.java)

        analytics.track(LoginFacebookEvent(), listOf(Provider.CLICKSTREAM_PROVIDER.getProviderName()))
        assertEquals(emptyList<String>(), stored)

        analytics.track(LoginFacebookEvent())
        assertTrue(stored.single().contains("FACEBOOK"))
    }

    @Test
    fun screenViewReachesClickStreamWithThePagePath() {
        get<Analytics>(Analytics::class.java).sendScreenView(
            page = Page.DISCOVER,
            group = Group.DISCOVER,
            journeyType = JourneyType.BUYER
        )

        val event = stored.single()
        assertTrue(event, event.contains("screen_view") && event.contains("/descobrir") && event.contains("buyer"))
    }

    @Test
    fun legacyEventAndUserIdReachTheTrackers() {
        val manager = get<IAnalyticsManager>(IAnalyticsManager::class.java)

        manager.setUserId("u-7")
        manager.favoriteTabClicked()

        val firebase = FirebaseAnalytics.getInstance(app)
        val logged = firebase.loggedEvents.last()
        assertEquals("tab_clicked", logged.name)
        assertEquals("favorite", logged.params.getString("tab"))
        assertEquals("u-7", firebase.userId)
        assertEquals("u-7", get<MadMetrics>(MadMetrics::class.java).userData.userId)
    }
}
