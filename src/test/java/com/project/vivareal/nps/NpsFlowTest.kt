/*
 * Checks the NPS survey that MainActivity shows in a dialog fragment tagged NPS_DIALOG once it
 * opens. inMainScreen builds and tears down a main screen around each test, and showDialog waits
 * until the dialog's view exists. The first test goes from a score in the dialog, through the
 * comment screen started for a result, to the answer recorded in server.npsAnswers. The second
 * test cancels the dialog and checks that a fresh main screen no longer shows it.
 */
package com.project.vivareal.nps

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.MainActivity
import com.project.vivareal.core.mainlist.MainListFragment
import com.project.vivareal.nps.activity.NpsActivity
import com.project.vivareal.nps.fragment.NpsDialogFragment
import de.greenrobot.event.EventBus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The survey that the main screen shows when it opens: a score picked in the dialog, a comment on
 * the NPS screen, the answer sent by the job to the stand-in; once dismissed, it shows no more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class NpsFlowTest : StandInAppTest() {

    @Test
    fun scoreAndCommentReachTheSurveyApi() = inMainScreen { main ->
        val dialog = showDialog(main)
        // Spinner position 10 is expected to be sent as score 9.
        dialog.requireView().findViewById<Spinner>(R.id.sp_nps).setSelection(10)
        until { true }
        dialog.requireView().findViewById<Button>(R.id.btn_send).performClick()

        // The dialog starts NpsActivity for a result through the main activity, under NPS's
        // request code.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(NpsActivity.REQUEST_CODE_NPS_ACTIVITY, started.requestCode)
        val screen = Robolectric.buildActivity(NpsActivity::class.java, started.intent).setup().get()
        // Runs main-looper tasks posted with delays of up to two seconds; the justification field
        // is expected to be visible only after them.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.container_nps_justification).visibility)
        screen.findViewById<EditText>(R.id.et_justification).setText("Achei o imóvel rápido")
        screen.findViewById<Button>(R.id.btn_finish).performClick()
        assertTrue(screen.isFinishing)
        // Feeds NpsActivity's result intent back to the main screen, which triggers the answer
        // being sent.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)

        // Holds the list's monitor while checking it. single() then also fails if more than one
        // answer was sent.
        until { synchronized(server.npsAnswers) { server.npsAnswers.isNotEmpty() } }
        val sent = server.npsAnswers.single()
        assertEquals(9, sent["score"].asInt)
        assertEquals("Achei o imóvel rápido", sent["comment"].asString)
    }

    @Test
    fun dismissedItIsNotShownAgain() = inMainScreen { main ->
        val dialog = showDialog(main)
        // Send stays disabled until a score is picked.
        assertFalse(dialog.requireView().findViewById<Button>(R.id.btn_send).isEnabled)

        dialog.requireView().findViewById<Button>(R.id.btn_cancel).performClick()

        // Cancelling starts nothing and sends nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(server.npsAnswers.isEmpty())
        // A second main screen, opened while the first is still alive, must not add the dialog
        // fragment again.
        inMainScreen { again ->
            until { true }
            assertNull(again.supportFragmentManager.findFragmentByTag(MainActivity.NPS_DIALOG))
        }
    }

    /**
     * Tears the screen down even when the test fails, so the next test starts without a live main
     * screen.
     */
    private fun inMainScreen(test: (MainActivity) -> Unit) {
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            test(controller.get())
        } finally {
            // The default EventBus is a process-wide singleton, so MainListFragment subscribers
            // are unregistered before destroy to avoid staying subscribed into later tests.
            controller.get().supportFragmentManager.fragments.filterIsInstance<MainListFragment>().forEach { EventBus.getDefault().unregister(it) }
            // Takes the activity through its normal shutdown order.
            controller.pause().stop().destroy()
        }
    }

    private fun showDialog(main: MainActivity): NpsDialogFragment {
        // The lambda looks the fragment up again on each call, so it sees the fragment once the
        // main screen has added it.
        val dialog = { main.supportFragmentManager.findFragmentByTag(MainActivity.NPS_DIALOG) as NpsDialogFragment? }
        until { dialog()?.view != null }
        return dialog()!!
    }
}
