// Stand-in for the Salesforce Marketing Cloud PushMessageManager: keeps the push token, whether push is enabled, and the Marketing Cloud messages handed to it.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

class PushMessageManager {

    private var token: String? = null
    private val handled = mutableListOf<RemoteMessage>()

    /** The Marketing Cloud messages taken so far, oldest first. */
    val messages: List<RemoteMessage>
        get() = synchronized(handled) { handled.toList() }

    fun setPushToken(token: String) {
        this.token = token
    }

    fun getPushToken(): String? = token

    /** Whether Marketing Cloud pushes are asked for; on until disabled. */
    var isPushEnabled: Boolean = true
        private set

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    /** Takes the message only when it comes from Marketing Cloud. */
    fun handleMessage(message: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(message)) return false
        synchronized(handled) { handled.add(message) }
        return true
    }

    companion object {
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"
    }
}
