/*
 * Combines several push providers behind one. Token and initialize calls go to every provider in
 * list order, while each message is handled by a single provider.
 */
package com.project.vivareal.push.providers

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.project.vivareal.push.NotificationProvider

class NotificationProviders(
    val providers: List<NotificationProvider>
) : NotificationProvider {

    override fun onNewToken(token: String) {
        providers.forEach { it.onNewToken(token) }
    }

    override fun initialize(context: Context) {
        providers.forEach { it.initialize(context) }
    }

    override fun canHandleMessage(remoteMessage: RemoteMessage): Boolean {
        // With an empty list this is false and handleMessage does nothing.
        return providers.any { it.canHandleMessage(remoteMessage) }
    }

    // Only the first provider that accepts the message handles it
    override fun handleMessage(remoteMessage: RemoteMessage) {
        // Providers are asked in list order, so an earlier provider takes precedence over a later
        // one that would also accept.
        providers.firstOrNull { it.canHandleMessage(remoteMessage) }?.handleMessage(remoteMessage)
    }
}
