package com.project.vivareal.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The discover tab: the stand-in's recommendations under the login call, then under the user's name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class DiscoverFragmentTest : StandInAppTest() {

    private fun openTab(): RecyclerView {
        // The cards load their photos through Picasso, whose provider the host's manifest would start.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_recommendations)
        until { (list.adapter?.itemCount ?: 0) > 1 && list.childCount > 1 }
        return list
    }

    @Test
    fun showsRecommendationsLoggedOutThenLoggedIn() {
        val anonymous = openTab()
        assertEquals(View.VISIBLE, anonymous.findViewById<View>(R.id.include_anonymous).visibility)
        assertEquals(3, anonymous.adapter!!.itemCount)

        signIn()
        val logged = openTab()
        assertEquals(View.GONE, logged.findViewById<View>(R.id.include_anonymous).visibility)
        assertEquals("ana", logged.findViewById<TextView>(R.id.tv_user_name).text.toString())
    }
}
