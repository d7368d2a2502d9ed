/*
 * Turns a chat push into a system notification and reports whether it handled the push. The title
 * and text come from the push's notification part and fall back to its data. The chat id keys both
 * the tap intent and the notification itself.
 */
package com.jalderex.chat.features.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage

/**
 * Posts the notification of a new chat message. A chat push carries the chat's id under "chatId",
 * like the messages screen's argument; any other push is left to the caller.
 */
object Notification {

    private const val CHANNEL_ID = "CHAT"
    private const val KEY_CHAT_ID = "chatId"

    fun notify(context: Context, remoteMessage: RemoteMessage): Boolean {
        // Without a chatId the push is not a chat push, and false hands it back to the caller.
        val chatId = remoteMessage.data[KEY_CHAT_ID] ?: return false
        val manager = NotificationManagerCompat.from(context)
        // Channels exist only from API 26. Creating a channel that already exists leaves it in
        // place, so this can run on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(remoteMessage.notification?.title ?: remoteMessage.data["title"])
            .setContentText(remoteMessage.notification?.body ?: remoteMessage.data["text"])
            .setAutoCancel(true)
        // The tap opens the app at its launcher with the chat's id.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            intent.putExtra(KEY_CHAT_ID, chatId)
            // Using the chat id as the request code gives each chat its own pending intent, so one
            // chat's extras do not overwrite another's.
            builder.setContentIntent(
                PendingIntent.getActivity(context, chatId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
            )
        }
        // One notification per chat: a newer message replaces the older one.
        manager.notify(chatId.hashCode(), builder.build())
        return true
    }
}
