/*
 * Creates a Notification.Builder for the given Context and channel id, passing both unchanged.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilderFactory {
    public static Notification.Builder newNotificationBuilder(Context ctx, String channel) {
        return new Notification.Builder(ctx, channel);
    }
}
