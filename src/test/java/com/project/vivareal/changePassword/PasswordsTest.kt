/*
 * Covers two password flows against the test server. The first changes the password from
 * ChangePassActivity while signed in. The second asks for a reset from
 * ExecuteForgotPasswordActivity, and the server keeps the temporary password in passwordResets by
 * address. That test then logs in on LoginActivity with the temporary password and expects the
 * temporary-password screen next.
 */
package com.project.vivareal.changePassword

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.ExecuteForgotPasswordActivity
import com.project.vivareal.activity.TemporaryPasswordActivity
import com.project.vivareal.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Changing the password from the profile, and asking for a reset from the login screen, then logging in with its temporary password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class PasswordsTest : StandInAppTest() {

    @Test
    fun refusesAShortNewPasswordThenChangesIt() {
        signIn()
        val activity = Robolectric.buildActivity(ChangePassActivity::class.java).setup().get()
        fun field(id: Int) = activity.findViewById<TextInputLayout>(id)
        // Fills the current password and the new password twice, then calls the button handler
        // directly with a null view.
        fun submit(password: String) {
            field(R.id.til_change_pass_edit_password).editText!!.setText("secret123")
            field(R.id.til_change_pass_edit_new_pass).editText!!.setText(password)
            field(R.id.til_change_pass_edit_confirm_pass).editText!!.setText(password)
            activity.onButtonChangePassClicked(null)
        }

        submit("short")
        // Five letters fails the eight-character minimum, and the error shows on the new-password
        // field.
        assertEquals(activity.getString(R.string.label_required_field_minimal, 8), field(R.id.til_change_pass_edit_new_pass).error)
        // The activity stays open after a refusal.
        assertFalse(activity.isFinishing)

        submit("newsecret9")
        // Ten characters passes, and the change goes to the server, so the test waits for the
        // activity to finish.
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun asksForAPasswordResetWhoseTemporaryPasswordLeadsToItsScreen() {
        val intent = Intent(app, ExecuteForgotPasswordActivity::class.java)
            .putExtra("com.project.vivareal.login.LoginActivity.EMAIL", "ana@example.org")
        // The address arrives in an extra keyed by LoginActivity's name, and the screen sends the
        // reset for it as it opens.
        val activity = Robolectric.buildActivity(ExecuteForgotPasswordActivity::class.java, intent).setup().get()
        // main_container becomes visible once the reset request has been answered.
        until { activity.findViewById<View>(R.id.main_container).visibility == View.VISIBLE }
        assertEquals(setOf("ana@example.org"), server.passwordResets.keys)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextInputLayout>(R.id.til_login_email).editText!!.setText("ana@example.org")
        // Logs in with the temporary password the server issued for that address.
        login.findViewById<TextInputLayout>(R.id.til_login_password).editText!!.setText(server.passwordResets.getValue("ana@example.org"))
        login.findViewById<View>(R.id.btn_login).performClick()
        until { login.isFinishing }
        // Logging in with a temporary password goes on to TemporaryPasswordActivity.
        assertEquals(TemporaryPasswordActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
