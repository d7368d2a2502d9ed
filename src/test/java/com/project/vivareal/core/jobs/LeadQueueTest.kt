/*
 * Runs a one-click lead end to end: a lead stored in SystemPreferences, the broadcast receiver
 * handed a Property, the queued job and the lead API served by StandInServer. start points
 * backend.host at the local server before anything is sent and registers Events on the default
 * EventBus; stop undoes both. Each test fires the receiver, then polls with await, idling the main
 * looper, until its event arrives. It then checks what the server recorded.
 */
package com.project.vivareal.core.jobs

import android.content.Intent
import android.os.Looper
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.common.events.LeadSentEvent
import com.project.vivareal.core.common.events.LeadValidationErrorEvent
import com.project.vivareal.core.enums.PreferredContact
import com.project.vivareal.pojos.Lead
import com.project.vivareal.pojos.Property
import com.project.vivareal.receiver.EmailLeadSenderReceiver
import com.project.vivareal.stub.StandInServer
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The one-click lead of a notification: SendLeadsTask, LeadJob on the job queue, SendLeadInteractor
 * and the stand-in lead API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class LeadQueueTest {

    private val server = StandInServer()
    private val events = Events()

    /**
     * EventBus picks the onEvent overload by event type. The fields are volatile so that writes
     * from whichever thread posts are seen by await's reads on the test thread.
     */
    class Events {
        @Volatile var sent = false
        @Volatile var failed: LeadValidationErrorEvent? = null
        fun onEvent(event: LeadSentEvent) { sent = true }
        fun onEvent(event: LeadValidationErrorEvent) { failed = event }
    }

    @Before
    fun start() {
        server.start()
        System.setProperty("backend.host", server.url)
        EventBus.getDefault().register(events)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(events)
        server.shutdown()
        System.clearProperty("backend.host")
    }

    private fun sendOneClickLead(email: String) {
        // The lead is stored first, so it is already in place when onReceive runs.
        KoinJavaComponent.get<SystemPreferences>(SystemPreferences::class.java).saveLead(Lead().apply {
            name = "Ana"
            this.email = email
            phoneNumber = "+5511987654321"
            preferredContactSource = PreferredContact.PHONE
        })
        val property = Property().apply { propertyId = "2512"; businessId = "RENTA" }
        // The property travels as an extra under the key "Property".
        EmailLeadSenderReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent().putExtra("Property", property))
    }

    /**
     * Waits up to 1000 rounds of 10 ms, about ten seconds. Idling the main looper each round lets
     * work posted there, such as the toast, run.
     */
    private fun await(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun oneClickLeadReachesTheLeadApiThroughTheQueue() {
        sendOneClickLead("ana@example.org")
        await { events.sent }

        val lead = server.leads.single()
        assertEquals("2512", lead["listingId"].asString)
        // The phone arrives without the plus sign and the 55 prefix, and RENTA is sent as RENTAL.
        assertEquals("11987654321", lead["phone"].asString)
        assertEquals("RENTAL", lead["transactionType"].asString)
        assertEquals("Mensagem enviada ao anunciante.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedLeadIsReportedOnceTheQueueGivesUp() {
        // With an empty e-mail, the test waits for the validation error. By then the server has
        // recorded no lead and LeadSentEvent never came.
        sendOneClickLead("")
        await { events.failed != null }

        assertTrue(server.leads.isEmpty())
        assertTrue(!events.sent)
    }
}
