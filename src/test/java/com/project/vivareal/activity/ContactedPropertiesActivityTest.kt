/*
 * Checks that the contacted-properties screen keeps its content behind login and, once signed in,
 * pages between a visits tab and an e-mail tab. It builds two activities, one before signIn() to
 * see the overlay and one after it, because the overlay state is read when the activity is set up.
 * The pager's adapter is then asked for each page's fragment, and the first tab's button must
 * start the appointment screen.
 */
package com.project.vivareal.activity

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.fragment.AppointmentsContactedPropertiesFragment
import com.project.vivareal.fragment.EmailContactedPropertiesFragment
import com.project.vivareal.propertyDetails.AppointmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contacted screen: the login overlay while logged out; then the visits and e-mail tabs, the visits one opening the visits screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class ContactedPropertiesActivityTest : StandInAppTest() {

    @Test
    fun showsTheLoginOverlayThenTheTabs() {
        val loggedOut = Robolectric.buildActivity(ContactedPropertiesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, loggedOut.findViewById<View>(R.id.login_dialog_overlay).visibility)

        signIn()
        val activity = Robolectric.buildActivity(ContactedPropertiesActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.login_dialog_overlay).visibility)
        val pages = activity.findViewById<ViewPager>(R.id.contactedViewPager)
        // getItem builds the fragment for each position from 0 to count minus 1, so tabs holds
        // them in page order. The cast assumes the pager uses a FragmentPagerAdapter.
        val tabs = (0 until pages.adapter!!.count).map { (pages.adapter as FragmentPagerAdapter).getItem(it) }
        assertEquals(listOf(AppointmentsContactedPropertiesFragment::class.java, EmailContactedPropertiesFragment::class.java), tabs.map(Fragment::javaClass))

        // requireView throws unless setup() already created the first tab's view, so the pager
        // must have attached page 0.
        tabs[0].requireView().findViewById<Button>(R.id.contacted_appointments_button).performClick()
        // nextStartedActivity takes the next intent the activity recorded as started, here the one
        // launched by the click.
        assertEquals(AppointmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
