/*
 * Checks in the started app how analytics events reach Firebase. When remote config enables the
 * events SDK they go through it, and its first send schedules WorkManager work; after login they
 * carry the user id. Each test reads Firebase's logged events after its call, so the last event is
 * the one under test. The SDK's event and parameter tables are written straight into its local
 * data source instead of being fetched.
 */
package com.project.vivareal.analytics

import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.brimeria.analytics.contract.AnalyticsContract
import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.data.api.analytics.model.Event
import com.brimeria.analytics.data.api.analytics.model.ParameterInfo
import com.brimeria.analytics.data.api.analytics.model.Providers
import com.brimeria.analytics.data.api.analytics.model.ProvidersParameters
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalderex.madmetrics.events.consumers.account.LoginFacebookEvent
import com.jalderex.madmetrics.model.consumers.model.JourneyType
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.analytics.enums.Group
import com.project.vivareal.core.analytics.enums.Page
import com.project.vivareal.core.analytics.sendScreenView
import com.project.vivareal.core.controllers.UserController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MadMetrics, the events SDK and the user id as the started app joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class AnalyticsAppTest : StandInAppTest() {

    private val firebase get() = FirebaseAnalytics.getInstance(app)

    @Test
    fun withTheSdkOnTheDiscoverScreenViewGoesThroughTheSdk() {
        // Turns the SDK path on through its remote config default.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("analytics_sdk_enabled" to true))
        get<AnalyticsLocalDataSource.WithProviders>(AnalyticsLocalDataSource.WithProviders::class.java).run {
            // Maps screen_view for Firebase to a value joined by #, and the asserts below expect
            // its two parts as the event name and the page.
            saveEvents(listOf(Event("screen_view", Providers(firebase = "discover_view#descobrir"))))
            // ParameterInfo(0, "page") names the part that the test expects after # as page.
            saveProvidersParameters(ProvidersParameters(firebase = listOf(ParameterInfo(0, "page"))))
        }

        get<Analytics>(Analytics::class.java).sendScreenView(Page.DISCOVER, Group.DISCOVER, journeyType = JourneyType.BUYER)

        assertEquals("discover_view", firebase.loggedEvents.last().name)
        assertEquals("descobrir", firebase.loggedEvents.last().params.getString("page"))
    }

    @Test
    fun theStartupProviderStartsWorkManagerForTheSdksFirstSend() {
        // Clears a WorkManager delegate left by another test, so getInstance returns the instance
        // built by the startup provider.
        WorkManagerImpl.setDelegate(null) // a test WorkManager that another test left
        // Runs androidx.startup's provider as the host would at launch, which initialises
        // WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        get<AnalyticsContract>(AnalyticsContract::class.java).sendEvent(AnalyticsEvent("search"))

        // A single work entry under this unique name shows that the first send scheduled its work.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("Initialize tracking").get().size)
    }

    @Test
    fun afterALoginEventsCarryTheUserIdUntilLogout() {
        signIn()
        // The id the signed-in user got; both the events and the Firebase user id must match it.
        val id = get<UserController>(UserController::class.java).user.id

        get<Analytics>(Analytics::class.java).track(LoginFacebookEvent())
        assertEquals(id, firebase.loggedEvents.last().params.getString("user_id"))
        assertEquals(id, firebase.userId)

        get<UserController>(UserController::class.java).logout(app)
        // Logging out clears the Firebase user id.
        assertNull(firebase.userId)
    }
}
