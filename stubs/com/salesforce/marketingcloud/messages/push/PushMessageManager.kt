// Stand-in for the Salesforce Marketing Cloud PushMessageManager: keeps the push token and the Marketing Cloud messages handed to it.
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
