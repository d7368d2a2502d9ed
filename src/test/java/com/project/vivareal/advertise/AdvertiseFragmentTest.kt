/*
 * Opens MainActivity on the advertise tab through the destination extra and checks the intents and
 * analytics events of the tab's two buttons. The clicks are read back from the activity's
 * started-intent queue in order. Only the events logged after the tab appeared are compared, so
 * events from other tests don't count.
 */
package com.project.vivareal.advertise

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The advertise tab of the main screen: the advertiser site opens in a custom tab, the phone opens the dialer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class AdvertiseFragmentTest {

    @Test
    fun opensTheAdvertiserSiteAndDialsThePhoneDigits() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("destination", "advertise")).setup().get()
        // Idling the main looper lets the tab's fragment transaction run, so the fragment and its
        // view exist.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<AdvertiseFragment>().single().requireView()
        // Events that earlier tests in this JVM logged stay in the stand-in.
        val earlier = FirebaseAnalytics.getInstance(app).loggedEvents.size

        // The site button starts a view intent on the advertiser address.
        tab.findViewById<View>(R.id.btnAdvertise).performClick()
        val site = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals(app.getString(R.string.url_zap_advertiser), site.dataString)
        // The custom-tabs session extra marks the view intent as a custom tab rather than a plain
        // browser view.
        assertEquals(true, site.hasExtra("android.support.customtabs.extra.SESSION"))

        tab.findViewById<View>(R.id.btnPhone).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialer gets a tel: URI holding only digits.
        assertEquals("tel:1155550100", dial.dataString)

        // drop(earlier) keeps just the events from these two clicks, in click order.
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.drop(earlier).map { it.name }
        assertEquals(listOf("advertise_button_clicked", "advertise_phone_clicked"), events)
    }
}
