package com.project.vivareal.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.project.vivareal.VivaApplication
import com.project.vivareal.login.LoginViewModel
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

/** The contacted screen's e-mail tab shows the listing the user sent a lead to, once, also after coming back to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class EmailContactedPropertiesFragmentTest {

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
    fun listsTheListingThatWasSentALead() {
        val login = KoinJavaComponent.get<LoginViewModel>(LoginViewModel::class.java)
        login.loginWithEmail("ana@example.org", "secret123")
        waitFor { login.state.value is LoginState.Success }
        val lead = """{"email":"ana@example.org","name":"Ana","phone":"11999990000","listingId":"2","message":"Olá"}"""
        OkHttpClient().newCall(Request.Builder().url("${server.url}/v3/leads")
            .post(lead.toRequestBody("application/json".toMediaType())).build()).execute().close()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = EmailContactedPropertiesFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.propertyListAdapter.propertyList.map { it.propertyId } == listOf("2") }
        assertEquals(View.GONE, fragment.emptyView.visibility)
        assertEquals(true, fragment.propertyListAdapter.propertyList[0].isContacted)

        host.pause().stop()
        host.start().resume()
        waitFor { fragment.loadingView.visibility == View.GONE }
        assertEquals(listOf("2"), fragment.propertyListAdapter.propertyList.map { it.propertyId })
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
