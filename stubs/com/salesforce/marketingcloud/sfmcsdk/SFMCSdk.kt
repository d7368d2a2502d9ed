// Stand-in for the Salesforce Marketing Cloud SDK entry point: configure once, then requestSdk/mp hand out the push module when it is ready; getSdkState reports the init status and the control channel's privacy flag.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import org.json.JSONObject

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

class SFMCSdk private constructor(private val pushModule: PushModuleInterface?) {

    /** Hands the push module to the listener, or never when the module failed to initialize. */
    fun mp(listener: PushModuleReadyListener) {
        pushModule?.let { listener.ready(it) }
    }

    /**
     * The SDK's state: its init status (initFailure when set, else SUCCESS once the push module started,
     * FAILED otherwise) and the control channel, with the privacy flag the server set for the contact, if any.
     */
    fun getSdkState(): JSONObject = JSONObject()
        .put("initStatus", "status=" + (initFailure ?: if (pushModule != null) "SUCCESS" else "FAILED"))
        .put("ControlChannel", JSONObject().putOpt("flag", controlChannelFlag))

    companion object {
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<SFMCSdkReadyListener>()

        /** The privacy flag the Marketing Cloud server set for the contact ("RTBF" to forget it), null for none. */
        @Volatile
        @JvmStatic
        var controlChannelFlag: String? = null

        /** The status the Marketing Cloud servers answer the start with instead (e.g. "FAILED,code=2"), null for none. */
        @Volatile
        @JvmStatic
        var initFailure: String? = null

        /** Each call starts a new SDK instance; requests made before the first call wait for it. */
        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig) {
            val pushConfig = config.pushModuleConfig
            val pushModule = if (pushConfig != null && pushConfig.isValid()) {
                object : PushModuleInterface {
                    override val pushMessageManager = PushMessageManager()
                }
            } else {
                null
            }
            val sdk = SFMCSdk(pushModule)
            val pending = synchronized(this) {
                instance = sdk
                waiting.toList().also { waiting.clear() }
            }
            pending.forEach { it.ready(sdk) }
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = synchronized(this) { instance.also { if (it == null) waiting.add(listener) } }
            sdk?.let { listener.ready(it) }
        }
    }
}
