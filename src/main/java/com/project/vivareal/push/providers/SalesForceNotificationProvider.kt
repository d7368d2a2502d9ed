package com.project.vivareal.push.providers

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.project.vivareal.R
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.RemoteConfigKeys
import com.project.vivareal.push.NotificationProvider
import com.project.vivareal.push.data.RtbfOperationRepository
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import org.json.JSONObject
import unnamed.ContextPushReadyListener
import unnamed.RemoteMessagePushReadyListener
import unnamed.StringPushReadyListener

/**
 * Hands tokens and Marketing Cloud messages to the Salesforce push module once it is ready, and
 * acts on the SDK's state at start.
 */
class SalesForceNotificationProvider(
    private val rtbfOperations: RtbfOperationRepository,
    private val remoteConfig: FirebaseRemoteConfig,
) : NotificationProvider {

    override fun initialize(ctx: Context) {
        SFMCSdk.configure(ctx.applicationContext, SFMCSdkModuleConfig.build {
            pushModuleConfig = MarketingCloudConfig.builder()
                .setApplicationId(ctx.getString(R.string.sfmc_application_id))
                .setAccessToken(ctx.getString(R.string.sfmc_access_token))
                .setMarketingCloudServerUrl(ctx.getString(R.string.sfmc_server_url))
                .build(ctx)
        })
        // The module's push state follows whether the app may post notifications.
        SFMCSdk.requestSdk {
            it.mp(ContextPushReadyListener(ctx.applicationContext))
            onSdkState(it.getSdkState())
        }
    }

    /**
     * An init status other than SUCCESS is reported. A control channel flagged RTBF (the contact is
     * to be forgotten) runs the removal operation that remote config names, once per operation id.
     */
    private fun onSdkState(state: JSONObject) {
        state.handleInitStatus { ErrorHandler.recordException(IllegalStateException("Marketing Cloud init status $it")) }
        val operationId = remoteConfig.getString(RemoteConfigKeys.mcsdkRtbfRemovalOperationId)
        if (state.isRtbfEnabled() && rtbfOperations.operationId != operationId) {
            state.runIfRtbf {
                rtbfOperations.cancelOperation()
                rtbfOperations.setOperationId(operationId)
            }
        }
    }

    override fun onNewToken(token: String) {
        SFMCSdk.requestSdk { it.mp(StringPushReadyListener(token)) }
    }

    override fun canHandleMessage(remoteMessage: RemoteMessage): Boolean =
        PushMessageManager.isMarketingCloudPush(remoteMessage)

    override fun handleMessage(remoteMessage: RemoteMessage) {
        SFMCSdk.requestSdk { it.mp(RemoteMessagePushReadyListener(remoteMessage)) }
    }

    companion object {
        @JvmStatic
        fun deliverPushMessage(message: RemoteMessage, pushModule: PushModuleInterface) {
            pushModule.pushMessageManager.handleMessage(message)
        }

        @JvmStatic
        fun applyPushTokenTo(token: String, pushModule: PushModuleInterface) {
            pushModule.pushMessageManager.setPushToken(token)
        }
    }
}
