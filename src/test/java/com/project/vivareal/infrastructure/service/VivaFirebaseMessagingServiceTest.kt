/*
 * Starts VivaFirebaseMessagingService with the same intents the platform uses for a new token and
 * for a message, and checks where each one ends up. A token, and a message marked with "_sid" set
 * to "SFMC", reach the Salesforce Marketing Cloud push manager. A message with no such marker is
 * dropped while chat is off. When the remote config flag "chat_android" is on, such a message is
 * posted as a notification whose tap opens the property details.
 */
package com.project.vivareal.infrastructure.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.project.vivareal.core.common.Constants
import com.project.vivareal.propertyDetails.PropertyDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.project.vivareal.VivaApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host starts the messaging service with a token or a message; the service hands them to the providers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class VivaFirebaseMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tokenAndMarketingMessageReachSalesforce() {
        // A new-token intent carries the token in EXTRA_TOKEN.
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "fcm-token-9"))
        // "_sid" set to "SFMC" is how Marketing Cloud pushes identify themselves.
        deliver(message("_sid" to "SFMC", "alert" to "Novos imóveis na sua busca"))

        assertEquals("fcm-token-9", salesforce().getPushToken())
        assertEquals("Novos imóveis na sua busca", salesforce().messages.single().data["alert"])
    }

    @Test
    fun messageNoProviderTakesIsDroppedWhileChatIsOff() {
        // No "_sid" and no chat flag set: neither Salesforce nor the notification manager gets the
        // message.
        deliver(message("alert" to "Nova mensagem", "chatId" to "c1"))

        assertTrue(salesforce().messages.isEmpty())
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun withChatOnAPushNoProviderTakesIsPostedAndItsTapOpensTheListing() {
        // Sets the remote config default that turns chat on for this test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("chat_android" to true))
        // Destination PDP with id "3" is what the tap must lead to.
        deliver(message("alert" to "Baixou o preço", Constants.EXTRA_SCREEN_DESTINATION to Constants.DEEP_DESTINATION_PDP, "id" to "3"))

        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The service posts it under notification id 1.
        val posted = shadowOf(notifications).getNotification(1)
        assertEquals("Baixou o preço", shadowOf(posted).contentText)
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(PropertyDetailsActivity::class.java.name, tap.component!!.className)
        assertEquals("3", tap.getStringExtra("PropertyId"))
    }

    /**
     * Each pair becomes a string extra, which the service reads as the message's data payload.
     */
    private fun message(vararg data: Pair<String, String>) =
        Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).apply { data.forEach { (k, v) -> putExtra(k, v) } }

    private fun deliver(intent: Intent) {
        // create followed by startCommand(flags 0, startId 1) runs onStartCommand synchronously,
        // so the intent is handled before this returns.
        Robolectric.buildService(VivaFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Relies on requestSdk and the push module listener having both called back before the return;
     * the !! throws if they have not.
     */
    private fun salesforce(): PushMessageManager {
        var manager: PushMessageManager? = null
        SFMCSdk.requestSdk { sdk ->
            sdk.mp(object : PushModuleReadyListener {
                // The general ready overload forwards to the push one by casting the module.
                override fun ready(module: ModuleInterface) = ready(module as PushModuleInterface)
                override fun ready(module: PushModuleInterface) { manager = module.pushMessageManager }
            })
        }
        return manager!!
    }
}
