package com.project.vivareal.nps

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.project.vivareal.R
import com.path.android.jobqueue.JobManager
import com.project.vivareal.job.VivaNpsJob
import com.project.vivareal.nps.activity.NpsActivity
import com.project.vivareal.nps.fragment.NpsDialogFragment
import com.project.vivareal.pojos.Nps
import com.project.vivareal.pojos.VivaNps
import com.project.vivareal.stub.StandInServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import com.project.vivareal.VivaApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The survey: a score picked in the dialog, a comment on the NPS screen, the answer sent by the job. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class NpsFlowTest {

    class Host : AppCompatActivity(), NpsDialogFragmentHandler {
        var answer: Nps? = null
        var refused = false

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onPositiveButton(nps: Nps) { answer = nps }
        override fun onNegativeButton() { refused = true }
    }

    private val server = StandInServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("backend.host", server.url)
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("backend.host")
    }

    @Test
    fun scoreAndCommentReachTheSurveyApi() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = showDialog(host)
        dialog.requireView().findViewById<Spinner>(R.id.sp_nps).setSelection(10)
        idle()
        dialog.requireView().findViewById<Button>(R.id.btn_send).performClick()
        val picked = host.answer!!
        assertEquals(9, picked.score)

        val screen = Robolectric.buildActivity(
            NpsActivity::class.java,
            android.content.Intent(host, NpsActivity::class.java).putExtra(NpsActivity.NPS_KEY, picked)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.container_nps_justification).visibility)
        screen.findViewById<EditText>(R.id.et_justification).setText("Achei o imóvel rápido")
        screen.findViewById<Button>(R.id.btn_finish).performClick()
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen).resultIntent.getParcelableExtra<Nps>(NpsActivity.NPS_KEY)!!

        // The host schedules the answer on the app's job queue.
        KoinJavaComponent.get<JobManager>(JobManager::class.java).addJobInBackground(VivaNpsJob(VivaNps(result)))
        val sent = awaitAnswer()
        assertEquals(9, sent["score"].asInt)
        assertEquals("Achei o imóvel rápido", sent["comment"].asString)
    }

    @Test
    fun withoutAScoreNothingIsSent() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = showDialog(host)
        assertFalse(dialog.requireView().findViewById<Button>(R.id.btn_send).isEnabled)

        dialog.requireView().findViewById<Button>(R.id.btn_cancel).performClick()

        assertTrue(host.refused)
        assertNull(host.answer)
        assertTrue(server.npsAnswers.isEmpty())
    }

    private fun showDialog(host: Host): NpsDialogFragment =
        NpsDialogFragment.newInstance().also {
            it.show(host.supportFragmentManager, "nps")
            idle()
        }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitAnswer(): com.google.gson.JsonObject {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            synchronized(server.npsAnswers) { server.npsAnswers.firstOrNull() }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("No NPS answer reached the stand-in")
    }
}
