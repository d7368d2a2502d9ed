/*
 * Hosts the app's tabs in a non-swipeable ViewPager2. Its pages are the Fragment list that Koin
 * builds under MAIN_TABS, with the deep link as parameter. MainBottomNavigationListener switches
 * pages from the bottom navigation. On a fresh start, onPostCreate selects the tab named by the
 * destination extra and may show the NPS dialog. Activity results, logout and EventBus events are
 * passed down to the tabs, and NPS answers are recorded through SystemPreferences, analytics and a
 * background job.
 */
package com.project.vivareal.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.vivareal.R
import com.project.vivareal.core.adapters.main.MainTabListener
import com.path.android.jobqueue.JobManager
import com.project.vivareal.core.common.Constants
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.common.IAnalyticsManager
import com.project.vivareal.core.mainlist.MainListFragment
import com.project.vivareal.listener.MainBottomNavigationListener
import com.project.vivareal.job.VivaNpsJob
import com.project.vivareal.listener.UserManagerListener
import com.project.vivareal.nps.NpsDialogFragmentHandler
import com.project.vivareal.nps.activity.NpsActivity
import com.project.vivareal.nps.fragment.NpsDialogFragment
import com.project.vivareal.pojos.Nps
import com.project.vivareal.pojos.VivaNps
import com.project.vivareal.util.events.OpenResultsList
import de.greenrobot.event.EventBus
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The main screen: the five tabs of MainTabFragmentFactory in a pager, switched by the bottom
 * navigation. A deep link names the tab to open ("destination") and is handed to the tabs.
 */
class MainActivity : AppCompatActivity(), UserManagerListener, MainListFragment.MainListFragmentListeners,
    NpsDialogFragmentHandler {

    private var tabs: List<MainTabListener> = emptyList()
    private lateinit var listener: MainBottomNavigationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        setSupportActionBar(toolbar)

        val deepLink = intent.getStringExtra(Constants.EXTRA_DEEP_URL)
        // getOrNull plus orEmpty means a missing definition gives an empty list and a pager with
        // no pages.
        tabs = getKoin().getOrNull<List<MainTabListener>>(named(MAIN_TABS)) { parametersOf(deepLink) }.orEmpty()

        val viewPager = findViewById<ViewPager2>(R.id.main_view_pager)
        // Swiping is off, so pages are changed by code, as the bottom navigation listener does.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // Every tab in the list must also be a Fragment, or this cast throws.
            override fun createFragment(position: Int) = tabs[position] as Fragment
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The page's tab records its own open event; getOrNull skips positions beyond the
                // list.
                tabs.getOrNull(position)?.trackOpenFragmentEvent()
            }
        })

        listener = MainBottomNavigationListener(viewPager, findViewById(R.id.main_result_container), toolbar)
        findViewById<BottomNavigationView>(R.id.main_bottom_navigation).setOnItemSelectedListener(listener)
    }

    /**
     * The first tab is opened after the activity has put its own title in the toolbar; the survey
     * shows on top until the user answers or dismisses it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs only on a fresh start: after recreation the restored state keeps the selection, and
        // the survey is not offered again.
        if (savedInstanceState == null) {
            val menu = findViewById<BottomNavigationView>(R.id.main_bottom_navigation).menu
            // A destination that is missing or unknown to tabOf opens the result tab.
            val item = menu.findItem(tabOf(intent.getStringExtra(Constants.EXTRA_SCREEN_DESTINATION)))
            item.isChecked = true
            // The listener is called directly so that the page switch happens as it would for a
            // tap.
            listener.onNavigationItemSelected(item)
            // Shown only until the user has answered or dismissed it once, since both buttons set
            // NpsDone.
            if (!getKoin().get<SystemPreferences>().isNpsDone) NpsDialogFragment.newInstance().show(supportFragmentManager, NPS_DIALOG)
        }
    }

    /**
     * The tabs start the login (5101) and the profile (5201) from the activity; their results go
     * on to the tabs. The NPS screen's answer is the activity's own.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == NpsActivity.REQUEST_CODE_NPS_ACTIVITY) {
            // A result without an Nps extra is dropped. Otherwise the score, whether a comment
            // exists and the comment go to analytics, and the answer is queued as a background
            // job.
            data?.getParcelableExtra<Nps>(NpsActivity.NPS_KEY)?.let { nps ->
                getKoin().get<IAnalyticsManager>().npsRating(nps.score, nps.comment != null, nps.comment)
                getKoin().get<JobManager>().addJobInBackground(VivaNpsJob(VivaNps(nps)))
            }
            // Returns so the tabs never see the NPS request code.
            return
        }
        // Only tabs already added receive the result; the pager creates its fragments when needed,
        // so some may not be attached.
        tabs.map { it as Fragment }.filter { it.isAdded }.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * The NPS dialog's score goes on to the NPS screen for a comment; its result is sent as a job.
     */
    override fun onPositiveButton(nps: Nps) {
        // Marked done before the NPS screen opens, so the dialog is not offered again even if that
        // screen is left without answering.
        getKoin().get<SystemPreferences>().setNpsDone()
        startActivityForResult(Intent(this, NpsActivity::class.java).putExtra(NpsActivity.NPS_KEY, nps),
            NpsActivity.REQUEST_CODE_NPS_ACTIVITY)
    }

    override fun onNegativeButton() {
        getKoin().get<SystemPreferences>().setNpsDone()
        getKoin().get<IAnalyticsManager>().npsDismiss()
    }

    override fun onFilterClicked(source: String) {
        startActivity(FilterActivity.intent(this, source))
    }

    /**
     * The favourites and contacted screens' "see results" button opens the result list tab.
     */
    fun onEventMainThread(event: OpenResultsList) {
        // Setting selectedItemId goes through the same item-selected listener as a tap.
        findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_tab_result
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so an OpenResultsList posted while the
        // activity is stopped is not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onLogoutClicked() {
        // Forwarded only to tabs that implement UserManagerListener.
        tabs.filterIsInstance<UserManagerListener>().forEach { it.onLogoutClicked() }
    }

    private fun tabOf(destination: String?): Int = when (destination) {
        Constants.DEEP_DESTINATION_DISCOVER -> R.id.main_tab_discover
        Constants.DEEP_DESTINATION_FAVORITES -> R.id.main_tab_bookmarks
        Constants.DEEP_DESTINATION_ADVERTISE -> R.id.main_tab_advertise
        Constants.DEEP_DESTINATION_ACCOUNT_PAGE -> R.id.main_tab_account
        else -> R.id.main_tab_result
    }

    companion object {
        /**
         * Koin name of the tab list, built by MainTabFragmentFactory.createTabFragments(deepLink).
         */
        const val MAIN_TABS = "mainTabs"

        const val NPS_DIALOG = "nps"
    }
}
