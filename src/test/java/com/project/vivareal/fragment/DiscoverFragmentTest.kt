package com.project.vivareal.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.MainActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The discover tab of the main screen: the stand-in's recommendations under the login call, each
 * list sent as rendered and, once scrolled to, as viewed; then under the user's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class DiscoverFragmentTest : StandInAppTest() {

    private val events get() = FirebaseAnalytics.getInstance(app).loggedEvents

    private lateinit var main: MainActivity

    private fun openTab(): RecyclerView {
        // The cards load their photos through Picasso, whose provider the host's manifest would start.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("destination", "discover")).setup().get()
        return shownList()
    }

    private fun shownList(): RecyclerView {
        until { main.supportFragmentManager.fragments.any { it is DiscoverFragment && it.view != null } }
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_recommendations)
        until { (list.adapter?.itemCount ?: 0) > 1 && list.childCount > 1 }
        return list
    }

    private fun showcaseActions(from: Int) =
        events.drop(from).filter { it.name == "ShowcaseRendered" }.map { it.params.getString("attr_actions") }

    @Test
    @Config(qualifiers = "h400dp")
    fun showsRecommendationsLoggedOutThenLoggedIn() {
        val earlier = events.size
        val anonymous = openTab()
        assertEquals(View.VISIBLE, anonymous.findViewById<View>(R.id.include_anonymous).visibility)
        assertEquals(4, anonymous.adapter!!.itemCount)
        assertEquals(listOf("[RENDERED]", "[RENDERED]", "[RENDERED]"), showcaseActions(earlier))

        val rendered = events.size
        // On this short screen the header can scroll off, putting the first list at the top.
        anonymous.scrollBy(0, 1000)
        until { showcaseActions(rendered).isNotEmpty() }
        assertEquals(listOf("[VIEWED]"), showcaseActions(rendered))

        signIn()
        val logged = openTab()
        assertEquals(View.GONE, logged.findViewById<View>(R.id.include_anonymous).visibility)
        assertEquals("ana", logged.findViewById<TextView>(R.id.tv_user_name).text.toString())
    }

    @Test
    fun theTabShownAgainShowsTheListOnItsNewView() {
        val first = openTab()
        // Far enough away, the pager removes the tab; coming back adds it again with a new view.
        val navigation = main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)
        for (tab in listOf(R.id.main_tab_bookmarks, R.id.main_tab_account, R.id.main_tab_advertise, R.id.main_tab_discover)) {
            navigation.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotSame(first, shownList())
    }
}
