/*
 * Handles a broadcast carrying a Property extra by dismissing notification 1 and, when the
 * property has a non-empty id, showing a saved toast and bookmarking the property through a new
 * UserPropertyManager.
 */
package com.project.vivareal.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.project.vivareal.R;
import com.project.vivareal.core.managers.UserPropertyManager;
import com.project.vivareal.pojos.Property;

public class FavoritePropertyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Property property = intent.getParcelableExtra("Property");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelled ahead of the id check, so the notification is removed even for an invalid
        // property.
        notificationManager.cancel(1);

        // A missing or empty property id skips the bookmark.
        if(property != null && property.getPropertyId() != null && !property.getPropertyId().isEmpty()) {
            // The toast is shown before bookmarkProperty runs, so it does not depend on that
            // call's outcome.
            Toast.makeText(context, R.string.label_property_saved, Toast.LENGTH_LONG).show();
            UserPropertyManager propertyManager = new UserPropertyManager();
            propertyManager.bookmarkProperty(context, property);
        }
    }
}
