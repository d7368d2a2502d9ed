/*
 * Contract for push handlers: set up with a context, receive refreshed tokens, then claim and
 * handle Firebase messages.
 */
package com.project.vivareal.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public interface NotificationProvider {
    void initialize(Context ctx);
    void onNewToken(String token);

    boolean canHandleMessage(RemoteMessage remoteMessage);

    void handleMessage(RemoteMessage remoteMessage);
}
