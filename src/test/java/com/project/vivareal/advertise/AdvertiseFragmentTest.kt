/*
 * Drives MainActivity under Robolectric, opened with the "destination" extra set to "advertise",
 * and checks what the advertise tab's two buttons start. openMain builds the activity and runs the
 * main looper's queue, so queued fragment work is done before a test looks for the tab's fragment.
 * The first test clicks each button in turn, reads the started intents in click order, and then
 * compares the analytics events logged since it began. The second test moves the bottom navigation
 * away and back, so that the tab gets a new view, and checks that the phone button on that new
 * view still dials.
 */
package com.project.vivareal.advertise

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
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

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("destination", "advertise")).setup().get()
        // Without this idle, work posted to the main looper, such as adding the tab's fragment,
        // could still be pending when the caller searches the fragment list.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun opensTheAdvertiserSiteAndDialsThePhoneDigits() {
        val main = openMain()
        // single() throws unless there is exactly one AdvertiseFragment, so a missing tab or a
        // duplicate fails here.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<AdvertiseFragment>().single().requireView()
        // Events that earlier tests in this JVM logged stay in the stand-in.
        val earlier = FirebaseAnalytics.getInstance(app).loggedEvents.size

        tab.findViewById<View>(R.id.btnAdvertise).performClick()
        // nextStartedActivity removes the oldest recorded intent. Reading it right after each
        // click ties each intent to the button that started it.
        val site = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals(app.getString(R.string.url_zap_advertiser), site.dataString)
        // CustomTabsIntent always adds this session extra, so its presence shows that the site
        // opened as a custom tab rather than as a plain browser view.
        assertEquals(true, site.hasExtra("android.support.customtabs.extra.SESSION"))

        tab.findViewById<View>(R.id.btnPhone).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1155550100", dial.dataString)

        // Dropping the first `earlier` entries keeps only this test's events. The list comparison
        // checks their order as well as their names.
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.drop(earlier).map { it.name }
        assertEquals(listOf("advertise_button_clicked", "advertise_phone_clicked"), events)
    }

    @Test
    fun theButtonsWorkOnTheViewThatTheTabGetsWhenShownAgain() {
        val main = openMain()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<AdvertiseFragment>().single()
        val first = fragment.requireView()
        // Far enough away, the pager removes the tab; coming back adds it again with a new view.
        val navigation = main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)
        for (tab in listOf(R.id.main_tab_discover, R.id.main_tab_bookmarks, R.id.main_tab_account, R.id.main_tab_advertise)) {
            navigation.selectedItemId = tab
            // Each selection is idled before the next one, so the pager's fragment work for one
            // tab is done before the next tab is chosen.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // assertNotSame compares references, so this passes only if the fragment now holds a
        // different view object.
        assertNotSame(first, fragment.requireView())

        fragment.requireView().findViewById<View>(R.id.btnPhone).performClick()
        assertEquals("tel:1155550100", shadowOf(main).nextStartedActivity.dataString)
    }
}
