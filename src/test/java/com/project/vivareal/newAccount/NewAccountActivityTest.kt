/*
 * Drives the e-mail sign-up screen end to end under Robolectric, following each intent a screen
 * starts and building the next activity from it. signUp fills the three fields of a
 * NewAccountActivity and fires its register handler. The first test walks one address through
 * sign-up, a login attempted too early, the confirmation link and a repeated sign-up; it relies on
 * server.confirmations holding exactly one token between sign-up and the link. The second test
 * reuses one activity across several signUp calls, so each field's error is checked in turn, and
 * it requires that no confirmation is ever recorded.
 */
package com.project.vivareal.newAccount

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.EmailConfirmationActivity
import com.project.vivareal.activity.EmailConfirmationSentActivity
import com.project.vivareal.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Sign-up by e-mail, the confirmation mail's screen, a login before its link, the link, then a second sign-up of the same e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class NewAccountActivityTest : StandInAppTest() {

    /**
     * The defaults make a sign-up that succeeds. Passing an existing activity lets a test change
     * one field and resubmit on the same screen; every call overwrites all three fields, so
     * earlier values never carry over. The register handler is called directly with a null view,
     * so that handler must not depend on the clicked view.
     */
    private fun signUp(
        activity: NewAccountActivity = Robolectric.buildActivity(NewAccountActivity::class.java).setup().get(),
        name: String = "Bia Souza", email: String = "bia@example.org", password: String = "secret123"
    ): NewAccountActivity {
        activity.findViewById<TextInputLayout>(R.id.til_account_edit_name).editText!!.setText(name)
        activity.findViewById<TextInputLayout>(R.id.til_account_edit_email).editText!!.setText(email)
        activity.findViewById<TextInputLayout>(R.id.til_account_edit_password).editText!!.setText(password)
        activity.onButtonAccountRegisterClicked(null)
        return activity
    }

    @Test
    fun createsAnAccountConfirmsItsEmailThenRefusesTheSameEmail() {
        val created = signUp()
        // The screen must finish before its started intent is read. nextStartedActivity consumes
        // that intent, so it can be taken only once.
        until { created.isFinishing }
        val sent = shadowOf(created).nextStartedActivity
        assertEquals(EmailConfirmationSentActivity::class.java.name, sent.component!!.className)
        // The confirmation-sent screen is built from the captured intent, so the e-mail it shows
        // has to travel in that intent.
        val sentScreen = Robolectric.buildActivity(EmailConfirmationSentActivity::class.java, sent).setup().get()
        assertTrue(sentScreen.findViewById<TextView>(R.id.tv_email_sent).text.contains("bia@example.org"))

        // A login made before the link is opened must not sign the user in: it ends on the same
        // confirmation-sent screen.
        val early = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        early.findViewById<TextInputLayout>(R.id.til_login_email).editText!!.setText("bia@example.org")
        early.findViewById<TextInputLayout>(R.id.til_login_password).editText!!.setText("secret123")
        early.findViewById<View>(R.id.btn_login).performClick()
        until { early.isFinishing }
        assertEquals(EmailConfirmationSentActivity::class.java.name, shadowOf(early).nextStartedActivity.component!!.className)

        // single() also asserts that sign-up left exactly one pending confirmation; its key is the
        // token that the link carries.
        val token = server.confirmations.keys.single()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vivareal.com.br/confirmar-email?token=$token&source=vivareal"))
        // Resolving the link through the package manager checks that the manifest routes this
        // https URL to the confirmation screen, not just that the class can be started directly.
        assertEquals(EmailConfirmationActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val confirmation = Robolectric.buildActivity(EmailConfirmationActivity::class.java, link).setup().get()
        until { confirmation.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(confirmation).nextStartedActivity.component!!.className)
        // Opening the link consumes the token, so the map is empty afterwards.
        assertTrue(server.confirmations.isEmpty())

        // The same defaults again. The address is now taken, so the screen shows the error dialog
        // and stays open instead of finishing.
        val refused = signUp()
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Email already exists", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(!refused.isFinishing)
    }

    @Test
    fun checksEachFieldBeforeSigningUp() {
        // The password errors are asserted with no wait, so these checks must complete within the
        // call.
        val activity = signUp(password = "")
        fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()
        assertEquals(activity.getString(R.string.label_required_field), error(R.id.til_account_edit_password))
        // secretpass is expected to get the message formatted with 8, while the default secret123
        // passes in the first test.
        signUp(activity, password = "secretpass")
        assertEquals(activity.getString(R.string.label_required_field_minimal, 8), error(R.id.til_account_edit_password))
        // An empty name sends the user back to its field, which shows why.
        activity.findViewById<TextInputLayout>(R.id.til_account_edit_email).editText!!.requestFocus()
        signUp(activity, name = "")
        // Focus was placed on the e-mail field first, so focus found on the name field shows that
        // the check moved it there.
        until { activity.findViewById<TextInputLayout>(R.id.til_account_edit_name).editText!!.hasFocus() }
        assertEquals(activity.getString(R.string.error_name_surname), error(R.id.til_account_edit_name))
        // An address with no domain suffix is expected to get the invalid-email message. Unlike
        // the password errors, this one is waited for.
        signUp(activity, email = "bia@example")
        until { error(R.id.til_account_edit_email) != null }
        assertEquals(activity.getString(R.string.label_invalid_email), error(R.id.til_account_edit_email))
        // None of the refused attempts may reach the server as a sign-up.
        assertTrue(server.confirmations.isEmpty())
    }
}
