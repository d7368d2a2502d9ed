/*
 * Checks the cold start and the main screen's tabs, with a fresh StandInServer for each test.
 * Before each test the server starts, backend.host points the app at it, and an empty FilterParams
 * is saved. After each test the server stops and the property is cleared. The first test follows
 * the launcher through SplashActivity to MainActivity and waits for the list fragment to fill. The
 * second test opens MainActivity straight on the favorites tab and switches tabs with the bottom
 * navigation.
 */
package com.project.vivareal.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.project.vivareal.core.mainlist.MainListFragment
import org.koin.core.context.GlobalContext
import de.greenrobot.event.EventBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.activity.MainActivity
import com.project.vivareal.activity.SplashActivity
import com.project.vivareal.stub.StandInServer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class StartTest {

    private val server = StandInServer()

    @Before
    fun startServer() {
        server.start()
        System.setProperty("backend.host", server.url)
        // Paper keeps its books across the tests of one run: no filter saved by another test.
        GlobalContext.get().get<SaveFilterParamsInteractor>().execute(FilterParams())
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty("backend.host")
    }

    @Test
    fun launcherRunsTheSplashAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        // Polls up to 100 rounds of 20 ms, about 2 s. Once next is set, the remaining rounds do
        // nothing.
        repeat(100) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idle()
                // A null result means nothing has been started yet, so the round sleeps and next
                // stays null for the next round.
                next = shadowOf(splash).nextStartedActivity ?: run { Thread.sleep(20); null }
            }
        }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The splash finishes itself once it has handed over to MainActivity.
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(5, main.findViewById<ViewPager2>(R.id.main_view_pager).adapter!!.itemCount)
        val list = main.supportFragmentManager.fragments.filterIsInstance<MainListFragment>().single()
        // Up to 300 rounds of 10 ms, about 3 s, for the backend's answer to fill the list. The
        // assertion below fails if the list never fills.
        repeat(300) {
            if (list.propertiesList.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        assertTrue(list.propertiesList.isNotEmpty())
        // The list never leaves EventBus by itself; the next tests' events are not for it.
        EventBus.getDefault().unregister(list)
    }

    @Test
    fun deepLinkedTabOpensAndTheBottomNavigationSwitchesTabs() {
        // Built directly with a destination extra, skipping the splash. The tab named by
        // "favorites" is open from the first frame.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("destination", "favorites")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val toolbar = main.findViewById<Toolbar>(R.id.main_toolbar)
        val results = main.findViewById<View>(R.id.main_result_container)
        // The toolbar title and the results container's visibility follow the selected tab:
        // "Favoritos" with the container gone, "Buscar" with it shown.
        assertEquals("Favoritos", toolbar.title)
        assertEquals(View.GONE, results.visibility)

        main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_tab_result

        assertEquals("Buscar", toolbar.title)
        assertEquals(View.VISIBLE, results.visibility)
    }
}
