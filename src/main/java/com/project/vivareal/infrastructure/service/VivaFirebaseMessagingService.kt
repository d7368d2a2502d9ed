/*
 * Turns Firebase Cloud Messaging deliveries into app behaviour. Each incoming message is logged to
 * analytics and then offered, in order, to the notification providers, a remote-config chat
 * toggle, the chat notification helper, and finally a locally built system notification. The
 * fallback path registers the channel and takes title and text from the notification payload, or
 * else from the data map. It then builds a tap intent through Router, optionally loads a large
 * icon, and posts under one fixed id. Token refreshes go to the same providers, which, like the
 * config, are fetched from Koin on first use.
 */
package com.project.vivareal.infrastructure.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalderex.chat.features.notification.Notification
import com.project.vivareal.R
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.common.RemoteConfigContract
import com.project.vivareal.manager.BadgeManager
import com.project.vivareal.push.providers.NotificationProviders
import com.project.vivareal.util.deeplinking.Router
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.Random
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

class VivaFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved from Koin on first access rather than at construction; the synchronized mode makes
     * concurrent first accesses share a single lookup.
     */
    private val notificationProviders: NotificationProviders by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationProviders>()
    }

    private val remoteConfig: RemoteConfigContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RemoteConfigContract>()
    }

    /**
     * Runs before every fallback notification; registering an id that already exists creates no
     * duplicate and only refreshes its name and description.
     */
    private fun createNotificationChannel() {
        if (SDK_INT >= VERSION_CODES.O) {
            // Create the NotificationChannel
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager =
                getSystemService(
                    NotificationManager::class.java
                )
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showBigTextNotification(
        builder: NotificationCompat.Builder,
        notificationText: String,
        notificationManager: NotificationManagerCompat
    ) {
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
        // The fixed id 1 makes each fallback notification replace the previous one instead of
        // stacking.
        notificationManager.notify(1, builder.build())
    }

    private fun showNotification(
        context: Context,
        data: Map<String, String>?,
        notification: RemoteMessage.Notification?
    ) {
        createNotificationChannel()

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)

        var iconNotification: String? = null
        var notificationTitle: String = getString(R.string.app_name)
        var notificationText = ""

        // A notification payload takes precedence over the data map, and only the data path can
        // supply an icon; if both are null the title stays the app name and the text stays empty.
        when {
            notification != null -> {
                notificationTitle = notification.title ?: getString(R.string.app_name)
                notificationText = notification.body.orEmpty()
            }
            data != null -> {
                notificationText = data["alert"].orEmpty()
                iconNotification = data["p_img"]
            }
        }

        // From Android O the channel's default importance governs, so this value only affects
        // older devices.
        val notificationPriority =
            if (SDK_INT >= VERSION_CODES.M) NotificationCompat.PRIORITY_LOW else NotificationManager.IMPORTANCE_MAX

        builder.setSmallIcon(R.drawable.ic_stat_notify)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setPriority(notificationPriority)

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setTicker(notificationText)
            .setColor(ContextCompat.getColor(context, R.color.blue_azure))

        // Android 12 and later require an explicit mutability flag, which every M+ device gets
        // here.
        val flag =
            if (SDK_INT >= VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // When Router returns two intents the second is used, otherwise the first; the chosen
        // intent's action is then forced to ACTION_VIEW.
        val intent = Router(this).resolveIntentsAndStart(data, false).let {
            when {
                it.size == 2 -> it[1]
                else -> it[0]
            }.apply {
                action = Intent.ACTION_VIEW
            }
        }
        // A random request code keeps this PendingIntent from matching, and so reusing, one
        // created for an earlier notification.
        val pendingIntent = PendingIntent.getActivity(
            context,
            Random().nextInt(),
            intent,
            flag
        )
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)

        // Picasso's get() loads the bitmap synchronously on the calling thread; an IOException
        // only drops the large icon, and the notification is still posted.
        iconNotification?.let {
            if (it.isNotEmpty()) {
                try {
                    val bitmap =
                        Picasso.get().load(it).get()

                    builder.setLargeIcon(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        val notificationManager = NotificationManagerCompat.from(this)

        showBigTextNotification(builder, notificationText, notificationManager)
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Recorded for every message, including those a provider consumes or the chat toggle
        // drops.
        VivaApplication.getInstance().analyticsManager.pushReceived(emptyMap())

        // Branches are tried top to bottom: a provider-handled message never reaches the chat
        // toggle, and with the toggle off nothing is shown. The fallback notification is built
        // only when Notification.notify returns false.
        when {
            notificationProviders.canHandleMessage(remoteMessage) -> {
                notificationProviders.handleMessage(remoteMessage)
            }
            remoteConfig.getToggle("chat_android").not() -> return
            !Notification.notify(this, remoteMessage) -> {
                showNotification(this, remoteMessage.data, remoteMessage.notification)
            }
            // A chat message adds its chat's badge.
            else -> BadgeManager.getInstance().add(remoteMessage.data["chatId"])
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Providers receive every refreshed token after the base class has handled it.
        notificationProviders.onNewToken(token)
    }

    companion object {
        /**
         * Shared by channel registration and the builder, so fallback notifications land on the
         * channel created above.
         */
        private const val CHANNEL_ID = "VIVAREAL"
    }
}
