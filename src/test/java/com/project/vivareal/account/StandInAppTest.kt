/*
 * Gives app tests a fresh StandInServer for each test and points the app at it through the
 * backend.host system property. Rx main-thread work is routed to Robolectric's main looper, so
 * idle() in until runs it. @Before starts the server before the test body, and @After undoes all
 * three settings. signIn goes through LoginViewModel and then waits until UserController has a
 * named user.
 */
package com.project.vivareal.account

import android.app.Application
import android.os.Looper
import com.project.vivareal.login.LoginViewModel
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.stub.StandInServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app (VivaApplication, as the test's @Config names it) against a fresh stand-in backend, with
 * the Rx main scheduler on this test's looper.
 */
abstract class StandInAppTest {

    /**
     * A new server instance exists for each test instance.
     */
    protected val server = StandInServer()
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStandIn() {
        server.start()
        // Set before any activity is built, so the app reads the server's address.
        System.setProperty("backend.host", server.url)
        // Rx main-thread work goes to the main looper, so idle() runs it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    @After
    fun stopStandIn() {
        // Rx hooks are reset and the server is stopped before the property is cleared.
        RxAndroidPlugins.reset()
        server.shutdown()
        System.clearProperty("backend.host")
    }

    /** Runs the main looper until check holds (about 30 s at most). */
    protected fun until(check: () -> Boolean) {
        // 3000 passes of 10 ms sleep each give the 30 s limit, plus the time the checks themselves
        // take.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /** Signs the seed user in, as the login screen does. */
    protected fun signIn() {
        KoinJavaComponent.get<LoginViewModel>(LoginViewModel::class.java).loginWithEmail("ana@example.org", "secret123")
        // Login is done only when the user is logged and the profile name has loaded, since
        // screens that read the user may need both.
        until { KoinJavaComponent.get<UserController>(UserController::class.java).isUserLogged && KoinJavaComponent.get<UserController>(UserController::class.java).user.name != null }
    }
}
