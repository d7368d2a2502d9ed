/*
 * Runs AppointmentActivity against the test server in its two entry modes. With no intent it lists
 * the signed-in user's visits: the first test books one through a direct POST, then cancels it
 * through the row's button and the confirmation sheet. Opened from the listing page's button, it
 * books a visit: the second test picks the first day and first time and confirms. Both tests check
 * the result through visits(), which reads the server's record of the user's visits.
 */
package com.project.vivareal.propertyDetails

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalderex.scheduler.features.appointment.ui.CancelBottomSheetFragment
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.common.Navigation
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.pojos.Property
import com.squareup.picasso.PicassoProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The visits screen as the contacted screen opens it (the user's visits) and as the listing page does (booking one). */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class AppointmentActivityTest : StandInAppTest() {

    /**
     * Read through Koin on every use, so it returns whichever user signIn stored.
     */
    private val user get() = KoinJavaComponent.get<UserController>(UserController::class.java).user

    @Test
    fun cancelsOneOfTheUsersVisitsOnceTheSheetIsConfirmed() {
        signIn()
        // Tomorrow at 09:00:00 local time, so the visit is in the future and can still be
        // cancelled.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        // The Z pattern writes the local offset, so the server reads the same instant.
        val booking = JSONObject(mapOf("listingId" to "1", "userId" to user.id, "userName" to user.name, "publisherId" to "adv1",
            "date" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(tomorrow.time)))
        val booked = OkHttpClient().newCall(Request.Builder().url("${server.url}/appointment")
            .post(booking.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        // 201 confirms that the server created the booking before the screen opens.
        assertEquals(201, booked.code)

        // No intent extras, so the screen shows the user's existing visits.
        val activity = Robolectric.buildActivity(AppointmentActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView?>(R.id.appointmentsView) }
        // Each call looks the list and the first row up again, because they may not exist yet or
        // may be rebound.
        val status = { list()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvStatus)?.text }
        until { status() == "Aguardando confirmação" }
        assertEquals(1, list()!!.adapter!!.itemCount)

        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.cancelButton).performClick()
        // The sheet is added to the first fragment's child manager under the tag "Cancel". Its
        // confirm button shares the cancelButton id with the row's button.
        val sheet = { activity.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("Cancel") as CancelBottomSheetFragment? }
        until { sheet()?.view != null }
        sheet()!!.requireView().findViewById<Button>(R.id.cancelButton).performClick()
        // Only after the sheet is confirmed does the row show the cancelled status and the server
        // record CANCELED.
        until { status() == "Cancelada" }
        assertEquals("CANCELED", visits().getJSONObject(0).getString("status"))
    }

    @Test
    fun booksADayAndTimeFromTheListingPage() {
        signIn()
        // Picasso takes its context from this provider, which the listing page's images need.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Listing "1" is the one the server knows, whose title is awaited below.
        val page = Robolectric.buildActivity(PropertyDetailsActivity::class.java,
            Navigation.navPDP(Property().apply { propertyId = "1" }, "test")).setup().get()
        until { page.findViewById<TextView>(R.id.property_details_title).text.toString() == "Apartment in Copacabana" }
        page.findViewById<Button>(R.id.schedulerView).performClick()

        // The scheduling button starts AppointmentActivity; building it from that intent carries
        // the listing into booking mode.
        val activity = Robolectric.buildActivity(AppointmentActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val list = { id: Int -> activity.findViewById<RecyclerView?>(id) }
        until { list(R.id.datesView)?.findViewHolderForAdapterPosition(0) != null }
        list(R.id.datesView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { list(R.id.timesView)?.findViewHolderForAdapterPosition(0) != null }
        list(R.id.timesView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The summary view exists only after a time has been picked.
        until { activity.findViewById<TextView?>(R.id.summaryView) != null }
        activity.findViewById<Button>(R.id.confirmButton).performClick()
        until { activity.findViewById<TextView>(R.id.summaryView).text == "Visita agendada!" }

        val visit = visits().getJSONObject(0)
        assertEquals("1 SCHEDULED", visit.getString("listingId") + " " + visit.getString("status"))
        // Parsing with the offset and reading the hour in the local calendar gives 9, so the first
        // time offered is expected to be 9 o'clock.
        assertEquals(9, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(visit.getString("date"))!!
            .let { Calendar.getInstance().apply { time = it }.get(Calendar.HOUR_OF_DAY) })
    }

    /** The user's visits as the stand-in keeps them. */
    private fun visits() = JSONArray(OkHttpClient().newCall(Request.Builder().url("${server.url}/appointment/consumer/${user.id}").build())
        .execute().body!!.string())
}
