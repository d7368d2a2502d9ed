/*
 * Opens LoginActivity through its "com.project.vivareal.LOGIN" action, fills in an e-mail and a
 * password and taps login. The right password makes the screen finish with RESULT_OK. A wrong one
 * keeps the screen open and shows the label_user_not_found message in an alert dialog.
 */
package com.project.vivareal.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** E-mail login from the screen the app starts for it (request 5101). */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class LoginActivityTest : StandInAppTest() {

    private fun logIn(password: String): LoginActivity {
        // The action is limited to the app's own package, and "request_code" is passed as an
        // extra.
        val intent = Intent("com.project.vivareal.LOGIN").setPackage(app.packageName).putExtra("request_code", 1)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.findViewById<TextInputLayout>(R.id.til_login_email).editText!!.setText("ana@example.org")
        activity.findViewById<TextInputLayout>(R.id.til_login_password).editText!!.setText(password)
        activity.findViewById<View>(R.id.btn_login).performClick()
        return activity
    }

    @Test
    fun logsInThenShowsTheCredentialsErrorOnAWrongPassword() {
        val signedIn = logIn("secret123")
        // The screen finishes on its own once login succeeds; the wait covers the asynchronous
        // call.
        until { signedIn.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signedIn).resultCode)

        // A second, fresh activity is used for the refused attempt.
        val refused = logIn("wrong")
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.label_user_not_found), shadowOf(dialog).message)
        assertFalse(refused.isFinishing)
    }
}
