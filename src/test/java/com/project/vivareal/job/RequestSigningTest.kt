package com.project.vivareal.job

import android.view.View
import android.widget.TextView
import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.activity.AccountActivity
import com.project.vivareal.activity.UserProfileActivity
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.pojos.User
import com.project.vivareal.util.events.UpdateProfileEvent
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile screen, opened from the account tab, refreshes the profile through LoadProfileJob over
 * the signed (bearer) legacy request; then a request whose access token expired is renewed with the
 * refresh token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class RequestSigningTest : StandInAppTest() {

    @Test
    fun refreshesTheProfileThenRenewsAnExpiredToken() {
        signIn()
        val preferences = get<SystemPreferences>(SystemPreferences::class.java)
        // The stored user has no name; "ana" can only come from the refresh.
        preferences.saveUser(User().apply { provider = "VR" })

        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<View>(R.id.container_logged_user).performClick()
        val opened = shadowOf(account).nextStartedActivityForResult
        // The profile screen is started for a result with request code 5201.
        assertEquals(5201, opened.requestCode)
        // Robolectric does not start it, so the profile screen is built from the recorded intent.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, opened.intent).setup()
        until { profile.get().findViewById<TextView>(R.id.txt_profile_name).text.toString() == "ana" }
        // The refresh also writes the loaded user into SystemPreferences.
        assertEquals("ana", preferences.loadUser().name)
        profile.pause()
        // A sticky event stays posted for every later subscriber until it is removed.
        EventBus.getDefault().removeStickyEvent(UpdateProfileEvent::class.java)

        // Any access token issued so far is now refused, so only a renewal lets the next call
        // through.
        server.expireAccessTokens()
        // execute(true) goes to the server, and blockingFirst waits for the first user it emits.
        val loaded = get<LoadProfileInteractor>(LoadProfileInteractor::class.java).execute(true).blockingFirst()
        assertEquals("ana", loaded.name)
    }
}
