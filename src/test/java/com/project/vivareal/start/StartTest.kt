package com.project.vivareal.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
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
        repeat(100) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(splash).nextStartedActivity ?: run { Thread.sleep(20); null }
            }
        }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun deepLinkedTabOpensAndTheBottomNavigationSwitchesTabs() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("destination", "favorites")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val toolbar = main.findViewById<Toolbar>(R.id.main_toolbar)
        val results = main.findViewById<View>(R.id.main_result_container)
        assertEquals("Favoritos", toolbar.title)
        assertEquals(View.GONE, results.visibility)

        main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_tab_result

        assertEquals("Buscar", toolbar.title)
        assertEquals(View.VISIBLE, results.visibility)
    }
}
