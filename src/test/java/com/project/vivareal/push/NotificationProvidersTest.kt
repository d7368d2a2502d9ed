package com.project.vivareal.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.project.vivareal.push.providers.NotificationProviders
import com.project.vivareal.push.providers.SalesForceNotificationProvider
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The routing rule: a message goes to the first provider that accepts it, and to no other; the
 * Salesforce module asks for pushes only while the app may post notifications.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationProvidersTest {

    @Test
    fun onlyTheFirstProviderThatAcceptsGetsTheMessage() {
        val taken = mutableListOf<RemoteMessage>()
        val takesAll = object : NotificationProvider {
            override fun initialize(ctx: Context) {}
            override fun onNewToken(token: String) {}
            override fun canHandleMessage(remoteMessage: RemoteMessage) = true
            override fun handleMessage(remoteMessage: RemoteMessage) { taken.add(remoteMessage) }
        }
        val ordered = NotificationProviders(listOf(SalesForceNotificationProvider(), takesAll))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        ordered.initialize(app)
        val marketing = message("_sid" to "SFMC")
        val other = message("alert" to "oi")

        ordered.handleMessage(marketing)
        ordered.handleMessage(other)

        assertEquals(listOf(marketing), salesforce().messages)
        assertEquals(listOf(other), taken)
        // Set up while the app may not post notifications, the module asks for no pushes.
        assertFalse(salesforce().isPushEnabled)
    }

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm").setData(data.toMap()).build()

    private fun salesforce(): PushMessageManager {
        var manager: PushMessageManager? = null
        SFMCSdk.requestSdk { sdk ->
            sdk.mp(object : PushModuleReadyListener {
                override fun ready(module: ModuleInterface) = ready(module as PushModuleInterface)
                override fun ready(module: PushModuleInterface) { manager = module.pushMessageManager }
            })
        }
        return manager!!
    }
}
