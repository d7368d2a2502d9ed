/*
 * Hands each kind of login error to LoginErrorHandler.handleLoginError on a fresh plain Activity
 * and checks what that activity then does. An unverified e-mail with a known user opens the
 * confirmation-sent screen with that e-mail and finishes; with no user, nothing happens. A
 * temporary-password match opens TemporaryPasswordActivity and finishes. Any other error shows its
 * message in an alert dialog.
 */
package com.project.vivareal.login

import android.app.Activity
import com.jalderex.core.domain.exception.AccountException
import com.project.vivareal.VivaApplication
import com.project.vivareal.activity.EmailConfirmationSentActivity
import com.project.vivareal.activity.TemporaryPasswordActivity
import com.project.vivareal.pojos.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Where each login error takes the user (the wrong password and the new Facebook user have their own tests). */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class LoginErrorHandlerTest {

    /**
     * A bare Activity is enough because the handler only starts screens, finishes the activity or
     * shows a dialog.
     */
    private fun route(error: Throwable, user: User?) = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { LoginErrorHandler.handleLoginError(it, error, user) }

    @Test
    fun routesEachLoginError() {
        // The user's e-mail is passed on under the LoginActivity EMAIL extra key.
        val unverified = route(AccountException.EmailNotVerifiedException(), User().apply { email = "bia@example.org" })
        val sent = shadowOf(unverified).nextStartedActivity
        assertEquals(EmailConfirmationSentActivity::class.java.name, sent.component!!.className)
        assertEquals("bia@example.org", sent.getStringExtra("com.project.vivareal.login.LoginActivity.EMAIL"))
        assertTrue(unverified.isFinishing)

        // With no user there is no e-mail to confirm, so nothing starts and the activity stays
        // open.
        val nobody = route(AccountException.EmailNotVerifiedException(), null)
        assertNull(shadowOf(nobody).nextStartedActivity)
        assertFalse(nobody.isFinishing)

        // This route needs no user; null still opens the screen.
        val temporary = route(AccountException.TemporaryPasswordMatchesException(), null)
        assertEquals(TemporaryPasswordActivity::class.java.name, shadowOf(temporary).nextStartedActivity.component!!.className)
        assertTrue(temporary.isFinishing)

        // An error the handler has no route for falls back to an alert dialog showing its message.
        route(IllegalStateException("Service unavailable"), null)
        assertEquals("Service unavailable", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
