/*
 * Runs the visits screens against a MockWebServer whose dispatcher answers by method and path,
 * records every request with its body, and changes status on confirm and cancel. The next GET
 * therefore shows the new state. setUp points Scheduler at the server and sets user u1 before any
 * test attaches a screen. The listener keeps each retry callback passed to onError, so a test can
 * trigger a retry itself, and waitFor drives the main looper until a condition holds.
 */
package com.jalderex.scheduler

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.R
import com.jalderex.scheduler.data.model.RoleType
import com.jalderex.scheduler.data.model.User
import com.jalderex.scheduler.features.EventProperties
import com.jalderex.scheduler.data.model.StatusType
import com.jalderex.scheduler.features.appointment.model.AppointmentItem
import com.jalderex.scheduler.features.appointment.ui.CancelBottomSheetFragment
import com.jalderex.scheduler.features.detail.ui.DetailActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/** The visits screens against a small scheduler server that keeps each visit's status. */
@RunWith(RobolectricTestRunner::class)
class SchedulerFlowTest {

    /**
     * A fresh server is used per test, because JUnit builds a new instance for each one.
     */
    private val server = MockWebServer()
    private val requests = mutableListOf<String>()
    /**
     * This value is substituted for the STATUS placeholder in every appointment reply, so confirm
     * and cancel show up on the next fetch.
     */
    private var status = "SCHEDULED"
    /**
     * Decremented on every booking POST, so the first one gets 500 and later ones get 201.
     */
    private var bookingFailures = 1
    private val errors = mutableListOf<() -> Unit>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private val listener = object : Scheduler.SchedulerListener {
        override fun onViewEvent(properties: EventProperties.View) = Unit
        override fun onTouchEvent(properties: EventProperties.Touch) = Unit
        // Returns the callback after storing it, or null when no retry is offered.
        override fun onError(message: String, callback: (() -> Unit)?): Any? = callback?.let { errors.add(it) }
    }

    @Before
    fun setUp() {
        // The offsets in the JSON are -0300, so the default time zone is fixed to match, and times
        // format as 15:30 on 10 January.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The key combines method and path, which the when below matches exactly.
                val path = "${request.method} ${request.path}"
                // The recorded line is the key followed by the body, which the asserts match with
                // startsWith and contains.
                requests.add(path + " " + request.body.readUtf8())
                // Unknown paths get 404, so a request to a wrong path shows up in the test as a
                // missing screen rather than as data.
                return when (path) {
                    "GET /appointment/consumer/u1" -> json("[$APPOINTMENT]".replace("STATUS", status))
                    "GET /appointment/a1" -> json(APPOINTMENT.replace("STATUS", status))
                    "POST /appointment/a1/confirm" -> MockResponse().also { status = "CONFIRMED" }
                    "POST /appointment/a1/cancel" -> MockResponse().also { status = "CANCELED" }
                    "GET /appointment/slots/listing/l1" -> json(SLOTS)
                    "POST /appointment" -> MockResponse().setResponseCode(if (bookingFailures-- > 0) 500 else 201)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        // baseUrl and the user must be set before attach, because the screens read them when they
        // load.
        Scheduler.baseUrl = server.url("/").toString()
        Scheduler.setUser(User("u1", "Ana", RoleType.CONSUMER))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun visitsListConfirmsAndCancelsOnlyAfterTheUserConfirms() {
        Scheduler.attach(activity.supportFragmentManager, android.R.id.content, listener)
        // The first fetch shows SCHEDULED as "Aguardando confirmação".
        waitFor { row()?.findViewById<TextView>(R.id.tvStatus)?.text == "Aguardando confirmação" }

        row()!!.findViewById<Button>(R.id.confirmButton)!!.performClick()
        waitFor { row()?.findViewById<TextView>(R.id.tvStatus)?.text == "Confirmada" }
        // Confirm posts the user id in its body.
        assertTrue(requests.any { it.startsWith("POST /appointment/a1/confirm {\"userId\":\"u1\"") })

        row()!!.findViewById<Button>(R.id.cancelButton)!!.performClick()
        waitFor { sheet() != null }
        // Pressing cancel only opens the sheet. No cancel request is sent until the sheet's own
        // button is pressed.
        assertTrue(requests.none { it.contains("cancel") })

        sheet()!!.requireView().findViewById<Button>(R.id.cancelButton)!!.performClick()
        waitFor { row()?.findViewById<TextView>(R.id.tvStatus)?.text == "Cancelada" }
        assertTrue(requests.any { it.startsWith("POST /appointment/a1/cancel") })
    }

    @Test
    fun detailCancelsOnlyAfterTheSheetIsConfirmedAndReturnsTheVisit() {
        // The item passed in has no number in its address, so the "Rua A, 10" awaited below must
        // come from the server's detail reply.
        val item = AppointmentItem("a1", "l1", "", "Casa", "10 jan", "Rua A", "0" to "0", "X1", "Bia", false, StatusType.SCHEDULED)
        val intent = Intent(activity, DetailActivity::class.java).putExtra(DetailActivity.EXTRA_APPOINTMENT, item)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.address)!!.text == "Rua A, 10" }

        detail.findViewById<Button>(R.id.cancelButton)!!.performClick()
        waitFor { detail.supportFragmentManager.findFragmentByTag("Cancel") != null }
        assertTrue(requests.none { it.contains("cancel") })

        val sheet = detail.supportFragmentManager.findFragmentByTag("Cancel") as CancelBottomSheetFragment
        sheet.requireView().findViewById<Button>(R.id.cancelButton)!!.performClick()
        // Confirming the sheet cancels the visit and then finishes the activity with RESULT_OK.
        waitFor { detail.isFinishing }
        assertTrue(requests.any { it.startsWith("POST /appointment/a1/cancel") })
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun pickingADayAndTimeBooksTheVisitAndRetriesAfterAnError() {
        Scheduler.attach(activity.supportFragmentManager, android.R.id.content, listener, "l1", "p1")
        waitFor { list(R.id.datesView)?.findViewHolderForAdapterPosition(1) != null }
        // The second day has no times, so it is disabled and shows nothing.
        list(R.id.datesView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A day with no times leaves the times list without an adapter.
        assertEquals(null, list(R.id.timesView)!!.adapter)

        list(R.id.datesView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { list(R.id.timesView)?.findViewHolderForAdapterPosition(1) != null }
        list(R.id.timesView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { activity.findViewById<TextView>(R.id.summaryView) != null }
        // The summary combines the day label with the second time in SLOTS.
        assertEquals("Visita em 10 jan, 15:30hs", activity.findViewById<TextView>(R.id.summaryView)!!.text)

        activity.findViewById<Button>(R.id.confirmButton)!!.performClick()
        waitFor { errors.isNotEmpty() }
        // Exactly one error was reported, and calling its callback retries the booking, which the
        // server now accepts.
        errors.single().invoke()
        waitFor { activity.findViewById<TextView>(R.id.summaryView)!!.text == "Visita agendada!" }

        // The body is parsed from the last recorded request, which the asserts expect to be the
        // retried booking POST.
        val booking = JSONObject(requests.last().substringAfter("POST /appointment "))
        assertEquals("l1 u1 Ana p1", listOf("listingId", "userId", "userName", "publisherId").joinToString(" ") { booking.getString(it) })
        // The booked time keeps the day from SLOTS and the picked time.
        assertTrue(booking.getString("date").startsWith("2099-01-10T15:30:00"))
    }

    /**
     * Returns null until the list exists and has laid out its first row.
     */
    private fun row() = list(R.id.appointmentsView)?.findViewHolderForAdapterPosition(0)?.itemView

    private fun list(id: Int) = activity.findViewById<RecyclerView?>(id)

    /**
     * The cancel sheet lives in the child fragment manager of the first attached fragment, not in
     * the activity's own manager.
     */
    private fun sheet() = activity.supportFragmentManager.fragments.firstOrNull()
        ?.childFragmentManager?.findFragmentByTag("Cancel") as CancelBottomSheetFragment?

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Idles the main looper and polls every 20 ms for up to 5 s. On timeout the failure message
     * lists every request seen.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out; requests: $requests" }
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * STATUS is a placeholder that the dispatcher replaces with the current status. u1 is a
         * participant, and seller s1 has a phone.
         */
        private const val APPOINTMENT = """{"id":"a1","listingId":"l1","name":"Apartamento","date":"2099-01-10T15:30:00-0300",
            "address":"Rua A, 10","latitude":"-23.5","longitude":"-46.6","externalCodes":["X1"],"status":"STATUS",
            "sellerId":"s1","participants":[{"id":"s1","name":"Bia","phone":"11"},{"id":"u1","name":"Ana"}],
            "images":[],"consumerName":"Ana","publisherName":"Bia"}"""
        /**
         * The second day has an empty times list, which makes it the disabled day in the booking
         * test.
         */
        private const val SLOTS = """[{"date":"2099-01-10T00:00:00-0300","times":["09:00","15:30"]},
            {"date":"2099-01-11T00:00:00-0300","times":[]}]"""
    }
}
