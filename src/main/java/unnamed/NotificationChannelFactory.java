/*
 * Creates NotificationChannel objects through one static call, and the private constructor stops
 * callers from making instances.
 */
package unnamed;

import android.app.NotificationChannel;

/**
 * Makes a notification channel (API 26 and up) from its id, name and importance.
 */
public final class NotificationChannelFactory {

    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
