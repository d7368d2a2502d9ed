package com.project.vivareal.advertise

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.project.vivareal.R
import com.project.vivareal.analytics.di.AnalyticsSdkModuleImpl
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.pojos.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The advertise tab: the advertiser site opens in a custom tab, the phone opens the dialer. */
@RunWith(RobolectricTestRunner::class)
class AdvertiseFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun opensTheAdvertiserSiteAndDialsThePhoneDigits() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(AnalyticsSdkModuleImpl().module() + module {
                single { UserController(SystemPreferences(app)) }
                factory { AdvertiseViewModel(get(), User()) }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AdvertiseFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Events that earlier tests in this JVM logged stay in the stand-in.
        val earlier = FirebaseAnalytics.getInstance(app).loggedEvents.size

        fragment.requireView().findViewById<android.view.View>(R.id.btnAdvertise).performClick()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(app.getString(R.string.url_zap_advertiser), tab.dataString)
        assertEquals(true, tab.hasExtra("android.support.customtabs.extra.SESSION"))

        fragment.requireView().findViewById<android.view.View>(R.id.btnPhone).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1155550100", dial.dataString)

        val events = FirebaseAnalytics.getInstance(app).loggedEvents.drop(earlier).map { it.name }
        assertEquals(listOf("advertise_button_clicked", "advertise_phone_clicked"), events)
    }
}
