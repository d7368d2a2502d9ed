/*
 * Checks how pushes reach the app's notification providers, using the Marketing Cloud SDK classes
 * this test build links against. NotificationProviders hands each message to the first provider in
 * its list that accepts it. Initialising it sets up the Salesforce module, which reads the
 * notification permission and the SDK's control-channel flag at that moment. Static SDK switches
 * are set just before the code that reads them and cleared in finally, so no other test sees them.
 */
package com.project.vivareal.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.project.vivareal.VivaApplication
import com.project.vivareal.account.StandInAppTest
import com.project.vivareal.core.common.RemoteConfigKeys
import com.project.vivareal.push.data.RtbfOperationRepository
import com.project.vivareal.push.providers.NotificationProviders
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/**
 * The routing rule: a message goes to the first provider that accepts it, and to no other; the
 * Salesforce module asks for pushes only while the app may post notifications, and a contact
 * flagged RTBF runs the removal operation that remote config names; a failed start is reported once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class NotificationProvidersTest : StandInAppTest() {

    @Test
    fun onlyTheFirstProviderThatAcceptsGetsTheMessage() {
        val taken = mutableListOf<RemoteMessage>()
        val takesAll = object : NotificationProvider {
            override fun initialize(ctx: Context) {}
            override fun onNewToken(token: String) {}
            override fun canHandleMessage(remoteMessage: RemoteMessage) = true
            override fun handleMessage(remoteMessage: RemoteMessage) { taken.add(remoteMessage) }
        }
        // The app's single provider goes first and a provider that accepts everything goes second.
        // If their order were swapped, the catch-all would take both messages.
        val ordered = NotificationProviders(listOf(koin<NotificationProviders>().providers.single(), takesAll))
        // Notifications are disabled before initialize, because the module decides whether to ask
        // for pushes during setup.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        ordered.initialize(app)
        // The "_sid" key marks a Marketing Cloud message, so the Salesforce provider accepts it.
        // The plain alert falls through to the catch-all.
        val marketing = message("_sid" to "SFMC")
        val other = message("alert" to "oi")

        ordered.handleMessage(marketing)
        ordered.handleMessage(other)

        assertEquals(listOf(marketing), salesforce().messages)
        assertEquals(listOf(other), taken)
        // Set up while the app may not post notifications, the module asks for no pushes.
        assertFalse(salesforce().isPushEnabled)
    }

    @Test
    fun anRtbfContactRunsTheRemovalOperation() {
        // The removal operation id comes from remote config, so its default is set before
        // initialize reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(RemoteConfigKeys.mcsdkRtbfRemovalOperationId to "op-7"))
        // The RTBF flag is static SDK state. It has to be in place while initialize runs.
        SFMCSdk.controlChannelFlag = "RTBF"
        try {
            koin<NotificationProviders>().initialize(app)
        } finally {
            SFMCSdk.controlChannelFlag = null
        }
        val operation = koin<RtbfOperationRepository>()
        assertTrue(operation.isPending)
        assertEquals("op-7", operation.operationId)
    }

    /** A fresh process (no Timber trees yet) whose Marketing Cloud start the servers refuse. */
    class RefusedMarketingCloudStart : VivaApplication() {
        override fun onCreate() {
            Timber.uprootAll()
            // Set before super.onCreate so the SDK start inside it fails with this status, and
            // cleared afterwards whether the start throws or not.
            SFMCSdk.initFailure = "FAILED,code=2"
            try {
                super.onCreate()
            } finally {
                SFMCSdk.initFailure = null
            }
        }
    }

    @Test
    @Config(application = RefusedMarketingCloudStart::class)
    fun aFailedStartReachesTheCrashReporterOnce() {
        val reported = FirebaseCrashlytics.getInstance().recordedExceptions
        // Counts matching reports rather than checking that one exists, so a duplicated report
        // also fails the test.
        assertEquals(1, reported.count { it.message == "Marketing Cloud init status FAILED" })
    }

    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm").setData(data.toMap()).build()

    /**
     * Depends on requestSdk and the ready listener calling back before this returns. Otherwise
     * manager is still null and !! throws.
     */
    private fun salesforce(): PushMessageManager {
        var manager: PushMessageManager? = null
        SFMCSdk.requestSdk { sdk ->
            sdk.mp(object : PushModuleReadyListener {
                // The general overload only casts and forwards, so both paths store the same push
                // message manager.
                override fun ready(module: ModuleInterface) = ready(module as PushModuleInterface)
                override fun ready(module: PushModuleInterface) { manager = module.pushMessageManager }
            })
        }
        return manager!!
    }
}
