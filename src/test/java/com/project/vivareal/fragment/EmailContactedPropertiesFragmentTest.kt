package com.project.vivareal.fragment

import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.ContactedPropertiesActivity
import com.project.vivareal.activity.MainActivity
import com.project.vivareal.core.mainlist.MainListFragment
import de.greenrobot.event.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contacted screen, opened from the account tab, shows in its e-mail tab the listing the user sent a lead to, once, also after coming back to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class EmailContactedPropertiesFragmentTest : StandInAppTest() {

    @Test
    fun listsTheListingThatWasSentALead() {
        signIn()
        // The lead names listingId "2"; this is the id the e-mail tab must list.
        val lead = """{"email":"ana@example.org","name":"Ana","phone":"11999990000","listingId":"2","message":"Olá"}"""
        OkHttpClient().newCall(Request.Builder().url("${server.url}/v3/leads")
            .post(lead.toRequestBody("application/json".toMediaType())).build()).execute().close()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_tab_account
        // Waits until the account tab's contacted-listings entry is on screen before tapping it.
        until { main.get().findViewById<View?>(R.id.txt_contacted_listings)?.isShown == true }
        main.get().findViewById<View>(R.id.txt_contacted_listings).performClick()
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(ContactedPropertiesActivity::class.java.name, opened.component!!.className)
        // MainListFragment does not unregister itself from EventBus, so it is removed here before
        // the main screen goes away.
        main.get().supportFragmentManager.fragments.filterIsInstance<MainListFragment>().forEach { EventBus.getDefault().unregister(it) }
        main.pause().stop().destroy()

        // Robolectric does not start the recorded intent, so the contacted screen is built from it
        // here.
        val host = Robolectric.buildActivity(ContactedPropertiesActivity::class.java, opened).setup()
        val pages = host.get().findViewById<ViewPager>(R.id.contactedViewPager)
        // The e-mail tab is the last page of the pager.
        pages.currentItem = pages.adapter!!.count - 1
        val fragment = (pages.adapter as FragmentPagerAdapter).getItem(pages.currentItem) as EmailContactedPropertiesFragment
        // Exactly ["2"] is required, so a duplicate entry would keep this waiting.
        until { fragment.propertyListAdapter.propertyList.map { it.propertyId } == listOf("2") }
        assertEquals(View.GONE, fragment.emptyView.visibility)
        assertEquals(true, fragment.propertyListAdapter.propertyList[0].isContacted)

        host.pause().stop()
        // Coming back to the screen reloads it; the wait on the loading view means that reload has
        // finished before the list is checked again.
        host.start().resume()
        until { fragment.loadingView.visibility == View.GONE }
        assertEquals(listOf("2"), fragment.propertyListAdapter.propertyList.map { it.propertyId })
    }
}
