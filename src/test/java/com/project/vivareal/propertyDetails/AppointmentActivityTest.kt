package com.project.vivareal.propertyDetails

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.controllers.UserController
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The visits screen as the listing page and the contacted screen open it, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class AppointmentActivityTest : StandInAppTest() {

    @Test
    fun opensTheUsersVisits() {
        signIn()
        val user = KoinJavaComponent.get<UserController>(UserController::class.java).user
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val booking = JSONObject(mapOf("listingId" to "1", "userId" to user.id, "userName" to user.name, "publisherId" to "adv1",
            "date" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(tomorrow.time)))
        val booked = OkHttpClient().newCall(Request.Builder().url("${server.url}/appointment")
            .post(booking.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        assertEquals(201, booked.code)

        val activity = Robolectric.buildActivity(AppointmentActivity::class.java).setup().get()
        until { activity.findViewById<RecyclerView?>(R.id.appointmentsView)?.findViewHolderForAdapterPosition(0) != null }
        val row = activity.findViewById<RecyclerView>(R.id.appointmentsView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.appointmentsView).adapter!!.itemCount)
        assertEquals("Aguardando confirmação", row.findViewById<TextView>(R.id.tvStatus).text)
    }
}
