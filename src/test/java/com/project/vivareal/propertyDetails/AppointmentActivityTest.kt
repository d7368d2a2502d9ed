package com.project.vivareal.propertyDetails

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.login.LoginViewModel
import com.project.vivareal.stub.StandInServer
import com.project.vivareal.user.LoginState
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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

/** The visits screen as the listing page and the contacted screen open it, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class AppointmentActivityTest {

    private val server = StandInServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("backend.host", server.url)
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    @After
    fun stop() {
        RxAndroidPlugins.reset()
        server.shutdown()
        System.clearProperty("backend.host")
    }

    @Test
    fun opensTheUsersVisits() {
        val login = KoinJavaComponent.get<LoginViewModel>(LoginViewModel::class.java)
        login.loginWithEmail("ana@example.org", "secret123")
        waitFor { login.state.value is LoginState.Success }
        val user = KoinJavaComponent.get<UserController>(UserController::class.java).user
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val booking = JSONObject(mapOf("listingId" to "1", "userId" to user.id, "userName" to user.name, "publisherId" to "adv1",
            "date" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(tomorrow.time)))
        val booked = OkHttpClient().newCall(Request.Builder().url("${server.url}/appointment")
            .post(booking.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        assertEquals(201, booked.code)

        val activity = Robolectric.buildActivity(AppointmentActivity::class.java).setup().get()
        waitFor { activity.findViewById<RecyclerView?>(R.id.appointmentsView)?.findViewHolderForAdapterPosition(0) != null }
        val row = activity.findViewById<RecyclerView>(R.id.appointmentsView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.appointmentsView).adapter!!.itemCount)
        assertEquals("Aguardando confirmação", row.findViewById<TextView>(R.id.tvStatus).text)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
