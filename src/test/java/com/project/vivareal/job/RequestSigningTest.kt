package com.project.vivareal.job

import com.jalderex.core.domain.interactor.account.LoadProfileInteractor
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.pojos.User
import com.project.vivareal.util.events.UpdateProfileEvent
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile refresh job over the signed (bearer) legacy request, then a request whose access
 * token expired, renewed with the refresh token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class RequestSigningTest : StandInAppTest() {

    @Test
    fun refreshesTheProfileThenRenewsAnExpiredToken() {
        signIn()
        val preferences = get<SystemPreferences>(SystemPreferences::class.java)
        preferences.saveUser(User().apply { provider = "VR" })

        LoadProfileJob(preferences.loadUser()).onRun()
        assertEquals("ana", preferences.loadUser().name)
        assertNotNull(EventBus.getDefault().removeStickyEvent(UpdateProfileEvent::class.java))

        server.expireAccessTokens()
        val profile = get<LoadProfileInteractor>(LoadProfileInteractor::class.java).execute(true).blockingFirst()
        assertEquals("ana", profile.name)
    }
}
