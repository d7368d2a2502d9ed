package com.project.vivareal.activity

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.fragment.AppointmentsContactedPropertiesFragment
import com.project.vivareal.fragment.EmailContactedPropertiesFragment
import com.project.vivareal.login.LoginViewModel
import com.project.vivareal.propertyDetails.AppointmentActivity
import com.project.vivareal.stub.StandInServer
import com.project.vivareal.user.LoginState
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/** The contacted screen: the login overlay while logged out; then the visits and e-mail tabs, with a listing that was sent a lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class ContactedPropertiesActivityTest {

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
    fun showsTheListingThatWasSentALead() {
        val loggedOut = Robolectric.buildActivity(ContactedPropertiesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, loggedOut.findViewById<View>(R.id.login_dialog_overlay).visibility)

        val login = KoinJavaComponent.get<LoginViewModel>(LoginViewModel::class.java)
        login.loginWithEmail("ana@example.org", "secret123")
        waitFor { login.state.value is LoginState.Success }
        val lead = """{"email":"ana@example.org","name":"Ana","phone":"11999990000","listingId":"2","message":"Olá"}"""
        OkHttpClient().newCall(Request.Builder().url("${server.url}/v3/leads")
            .post(lead.toRequestBody("application/json".toMediaType())).build()).execute().close()

        val activity = Robolectric.buildActivity(ContactedPropertiesActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.login_dialog_overlay).visibility)
        val pages = activity.findViewById<ViewPager>(R.id.contactedViewPager)
        val tabs = (0 until pages.adapter!!.count).map { (pages.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it) }
        assertEquals(listOf(AppointmentsContactedPropertiesFragment::class.java, EmailContactedPropertiesFragment::class.java), tabs.map(Fragment::javaClass))

        val email = tabs[1] as EmailContactedPropertiesFragment
        waitFor { email.propertyListAdapter?.propertyList?.map { it.propertyId } == listOf("2") }
        assertEquals(View.GONE, email.emptyView.visibility)

        tabs[0].requireView().findViewById<Button>(R.id.contacted_appointments_button).performClick()
        assertEquals(AppointmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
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
