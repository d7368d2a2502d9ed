/*
 * Drives AccountActivity, which hosts AccountFragment, from an anonymous user to a signed-in user
 * and back. While anonymous, the login button starts LoginActivity for a result. A sign-in made
 * through signIn, without any result coming back, is still enough for the same open screen to show
 * the user. The test waits with until for each visibility change before asserting.
 */
package com.project.vivareal.fragment

import android.view.View
import android.widget.TextView
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.AccountActivity
import com.project.vivareal.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account tab: the login call when anonymous; the user's card once signed in anywhere, then logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class AccountFragmentTest : StandInAppTest() {

    /**
     * setup takes the activity through create, start and resume, so the fragment's views exist.
     */
    private fun open() = Robolectric.buildActivity(AccountActivity::class.java).setup().get()

    @Test
    fun offersLoginThenShowsTheUserAndLogsOut() {
        val anonymous = open()
        assertEquals(View.VISIBLE, anonymous.findViewById<View>(R.id.container_unlogged).visibility)
        anonymous.findViewById<View>(R.id.login_btn_login).performClick()
        // Takes the start that Robolectric recorded for the login tap; it must be a start for a
        // result.
        val login = shadowOf(anonymous).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)

        // A login made elsewhere (not for this screen's result) reaches the open account screen.
        signIn()
        // The same activity instance is kept, to show it updates without being recreated.
        val signedIn = anonymous
        until { signedIn.findViewById<View>(R.id.container_unlogged).visibility == View.GONE }
        assertEquals("ana", signedIn.findViewById<TextView>(R.id.txt_name).text.toString())
        val fragment = signedIn.supportFragmentManager.findFragmentById(R.id.main_frame_content) as AccountFragment
        // logout is called on the fragment directly, so no confirmation dialog comes into play.
        fragment.logout()
        until { signedIn.findViewById<View>(R.id.container_unlogged).visibility == View.VISIBLE }
        // After logout the screen sets 6001 as its activity result.
        assertEquals(6001, shadowOf(signedIn).resultCode)
    }
}
