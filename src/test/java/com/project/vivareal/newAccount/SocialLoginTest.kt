package com.project.vivareal.newAccount

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.base.api.FacebookAPI
import com.project.vivareal.core.common.SystemPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/**
 * Facebook and Google sign-up: the SDKs' dialogs can't run here, so each test hands the app's own
 * handler what the SDK calls back with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class SocialLoginTest : StandInAppTest() {

    private fun screen(): NewAccountActivity {
        val intent = Intent(app, NewAccountActivity::class.java).putExtra("external_request", true)
        return Robolectric.buildActivity(NewAccountActivity::class.java, intent).setup().get()
    }

    private fun assertSignedIn(activity: Activity, provider: String) {
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(provider, get<SystemPreferences>(SystemPreferences::class.java).loadUser().provider)
    }

    @Test
    fun logsInThroughTheFacebookCallback() {
        val activity = screen()
        val token = AccessToken("fb:bia@example.org", "app", "fb-1", null, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(Long.MAX_VALUE), Date(), Date())
        FacebookAPI(activity).loginCallback(activity).onSuccess(LoginResult(token, null, emptySet<String>(), emptySet<String>()))
        assertSignedIn(activity, "FACEBOOK")
    }

    @Test
    fun logsInThroughTheGoogleCallback() {
        val activity = screen()
        val account = GoogleSignInAccount.zab(
            """{"id":"g-1","tokenId":"google:cris@example.org","email":"cris@example.org","expirationTime":"${Long.MAX_VALUE / 1000}","obfuscatedIdentifier":"g-1","grantedScopes":[]}"""
        )
        activity.requestGoogleSuccess(account)
        assertSignedIn(activity, "GOOGLE")
    }
}
