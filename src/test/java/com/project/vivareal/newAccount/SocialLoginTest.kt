/*
 * Exercises Facebook and Google sign-up by calling the app's own callbacks with the objects the
 * SDKs would deliver, since the SDKs' screens cannot run here. Two Robolectric shadows take the
 * place of the network: ShadowGraphRequest answers every Graph request at once from the static
 * JSON in me, and ShadowCredentialsClient records saved credentials in a static list. Because both
 * hold static state, me is reset before each test and the saved list is cleared by screen(), which
 * every test calls first. A test opens the sign-up screen, triggers a callback, follows any
 * confirmation screens through the intents they start, and checks the activity result and the
 * stored user's provider with assertSignedIn.
 */
package com.project.vivareal.newAccount

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.facebook.internal.FacebookInitProvider
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.AccountActivity
import com.project.vivareal.activity.FacebookEmailChangeActivity
import com.project.vivareal.activity.FacebookEmailConfirmationActivity
import com.project.vivareal.base.api.FacebookAPI
import com.project.vivareal.core.common.SystemPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Date

/**
 * Facebook and Google sign-up: the SDKs' dialogs can't run here, so each test hands the app's own
 * handler what the SDK calls back with, and the Graph "me" answers with the fields asked of [ShadowGraphRequest.me].
 * Smart Lock's save goes to Play services, which isn't here: the shadow keeps what the app hands it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class, shadows = [SocialLoginTest.ShadowCredentialsClient::class, SocialLoginTest.ShadowGraphRequest::class])
class SocialLoginTest : StandInAppTest() {

    /**
     * Takes the place of GraphRequest's network call, so a test controls what the Graph returns
     * through me.
     */
    @Implements(GraphRequest::class)
    class ShadowGraphRequest {
        /**
         * Robolectric injects the GraphRequest instance this shadow stands behind, which gives
         * access to its parameters and callback.
         */
        @RealObject lateinit var request: GraphRequest

        /**
         * Runs the callback synchronously and returns no task. The reply keeps only the requested
         * fields that me contains. For example, with fields "email,name" and me holding only
         * email, the reply has just email. A request with no fields parameter splits "" into [""],
         * which me never has, so the reply is an empty object.
         */
        @Implementation
        fun executeAsync(): GraphRequestAsyncTask? = null.also {
            val fields = request.parameters.getString("fields").orEmpty().split(",").filter(me::has)
            request.callback!!.onCompleted(GraphResponse(request, null, "", JSONObject(me, fields.toTypedArray())))
        }

        /**
         * Static, so it is shared across tests; startFacebookSdk resets it before each one.
         */
        companion object { var me = JSONObject() }
    }

    /** The SDK's start-up provider, as the platform creates it from the manifest. */
    @Before
    fun startFacebookSdk() {
        ShadowGraphRequest.me = JSONObject()
        // Creates and starts the SDK's init provider, which initialises Facebook before any screen
        // uses it.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    @Implements(CredentialsClient::class)
    class ShadowCredentialsClient {
        /**
         * Returns an already-completed task, so the app's save succeeds at once, and records the
         * credential for the assertions.
         */
        @Implementation
        fun save(credential: Credential): Task<Void> = Tasks.forResult<Void>(null).also { saved += credential }

        /**
         * Static and shared across tests; screen() clears it.
         */
        companion object { val saved = mutableListOf<Credential>() }
    }

    /**
     * Clears saved credentials first, so single() in the assertions sees only what this test
     * saved.
     */
    private fun screen(): NewAccountActivity {
        ShadowCredentialsClient.saved.clear()
        // Opened with external_request set, which is the mode in which assertSignedIn expects a
        // RESULT_OK result.
        val intent = Intent(app, NewAccountActivity::class.java).putExtra("external_request", true)
        return Robolectric.buildActivity(NewAccountActivity::class.java, intent).setup().get()
    }

    private fun facebookCallback(activity: NewAccountActivity, email: String) {
        // The token string embeds the e-mail. Expiry is Date(Long.MAX_VALUE), so the token is
        // never seen as expired.
        val token = AccessToken("fb:$email", "app", "fb-1", null, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(Long.MAX_VALUE), Date(), Date())
        // Calls the app's own Facebook callback with a successful result, bypassing the SDK's
        // login screen. Granted and declined permission sets are empty.
        FacebookAPI(activity).loginCallback(activity).onSuccess(LoginResult(token, null, emptySet<String>(), emptySet<String>()))
    }

    /**
     * A sign-in counts as done when the activity finishes with RESULT_OK and the stored user's
     * provider matches.
     */
    private fun assertSignedIn(activity: Activity, provider: String) {
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(provider, get<SystemPreferences>(SystemPreferences::class.java).loadUser().provider)
    }

    /**
     * Finds the view whose text is exactly that string. single() fails the test if zero or several
     * views match.
     */
    private fun click(activity: Activity, text: Int) = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, activity.getString(text), View.FIND_VIEWS_WITH_TEXT)
    }.single().performClick()

    @Test
    fun facebookButtonOpensTheSdksLogin() {
        val activity = screen()
        click(activity, R.string.label_facebook_signup)
        // Only checks that the SDK's activity is started for a result; that activity is never run.
        assertEquals(FacebookActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun logsInThroughTheFacebookCallback() {
        val activity = screen()
        facebookCallback(activity, "ana@example.org")
        assertSignedIn(activity, "FACEBOOK")
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // The account screen is expected to show "ana", the part of the token's e-mail before the
        // @.
        assertEquals("ana", account.findViewById<TextView>(R.id.txt_name).text.toString())
    }

    @Test
    fun confirmsTheEmailFacebookGives() {
        // With e-mail and name in me, the Graph reply carries both, and the flow goes to the
        // confirmation screen.
        ShadowGraphRequest.me = JSONObject().put("email", "bia@example.org").put("name", "Bia Souza")
        val activity = screen()
        facebookCallback(activity, "bia@example.org")
        // peek does not consume the intent, so the next line can still take it.
        until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val confirmation = Robolectric.buildActivity(FacebookEmailConfirmationActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        click(confirmation, R.string.label_confirm)
        assertSignedIn(confirmation, "FACEBOOK")
    }

    @Test
    fun confirmsANewFacebookUsersEmailOnTheChangeScreen() {
        val activity = screen()
        facebookCallback(activity, "bia@example.org")
        until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val confirm = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FacebookEmailConfirmationActivity::class.java.name, confirm.component!!.className)

        // Facebook handed no e-mail, so confirming it is refused and the user picks another one.
        val confirmation = Robolectric.buildActivity(FacebookEmailConfirmationActivity::class.java, confirm).setup().get()
        // me is empty, so confirming fails and the alert's title names the missing e-mail.
        click(confirmation, R.string.label_confirm)
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.label_user_facebook_missing_email), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The alert's other button opens the change screen for a result.
        click(confirmation, R.string.label_use_other_email)
        val change = shadowOf(confirmation).nextStartedActivityForResult.intent
        val changeScreen = Robolectric.buildActivity(FacebookEmailChangeActivity::class.java, change).setup().get()
        val input = changeScreen.findViewById<TextInputLayout>(R.id.facebook_email_change_text_input)
        // An address with no @ must be refused on the spot with the invalid-email error.
        input.editText!!.setText("bia.example.org")
        click(changeScreen, R.string.label_confirm)
        assertEquals(app.getString(R.string.label_invalid_email), input.error)
        input.editText!!.setText("bia@example.org")
        click(changeScreen, R.string.label_confirm)
        assertSignedIn(changeScreen, "FACEBOOK")
        // The corrected address is what goes to Smart Lock, as the credential's id.
        assertEquals("bia@example.org", ShadowCredentialsClient.saved.single().id)

        // Passes the results back up the chain, from the change screen to the confirmation screen
        // and then to the first screen, in the order the screens were opened.
        shadowOf(confirmation).receiveResult(change, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).resultCode)
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK, null)
        assertSignedIn(activity, "FACEBOOK")
    }

    @Test
    fun logsInThroughTheGoogleCallbackAndSavesTheCredential() {
        val activity = screen()
        // Builds the signed-in account from JSON, with the e-mail in both tokenId and email.
        val account = GoogleSignInAccount.zab(
            """{"id":"g-1","tokenId":"google:cris@example.org","email":"cris@example.org","expirationTime":"${Long.MAX_VALUE / 1000}","obfuscatedIdentifier":"g-1","grantedScopes":[]}"""
        )
        // Called directly, in place of the result from the Google sign-in activity.
        activity.requestGoogleSuccess(account)
        assertSignedIn(activity, "GOOGLE")
        val credential = ShadowCredentialsClient.saved.single()
        // The saved credential is expected to use the e-mail as id and the part before the @ as
        // its name.
        assertEquals("cris@example.org" to "cris", credential.id to credential.name)
    }
}
