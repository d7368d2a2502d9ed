/*
 * Called with the push module once it is ready; it reads the system notification setting at call
 * time, so a change made later in the settings takes effect only on the next call.
 */
package com.project.vivareal.ext

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

/**
 * Once the Marketing Cloud push module is ready, its push state follows the user's notification
 * setting: marketing pushes are asked for only while the app may post notifications.
 */
fun onPushModuleReady(context: Context, pushModule: PushModuleInterface) {
    if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        pushModule.pushMessageManager.enablePush()
    } else {
        pushModule.pushMessageManager.disablePush()
    }
}
