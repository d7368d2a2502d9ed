package com.project.vivareal.push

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationProvidersTest {

    private val providers = NotificationProviders(listOf(SalesForceNotificationProvider()))

    @Before
    fun start() {
        providers.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun marketingCloudMessageGoesToSalesforce() {
        val message = message("_sid" to "SFMC", "alert" to "Novos imóveis na sua busca")

        assertTrue(providers.canHandleMessage(message))
        providers.handleMessage(message)

        assertEquals(listOf(message), salesforce().messages)
    }

    @Test
    fun otherMessageIsTakenByNoProvider() {
        val message = message("alert" to "Nova mensagem no chat")

        assertFalse(providers.canHandleMessage(message))
        providers.handleMessage(message)

        assertTrue(salesforce().messages.isEmpty())
    }

    @Test
    fun newTokenReachesSalesforce() {
        providers.onNewToken("fcm-token-1")

        assertEquals("fcm-token-1", salesforce().getPushToken())
    }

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
        val marketing = message("_sid" to "SFMC")
        val other = message("alert" to "oi")

        ordered.handleMessage(marketing)
        ordered.handleMessage(other)

        assertEquals(listOf(marketing), salesforce().messages)
        assertEquals(listOf(other), taken)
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
