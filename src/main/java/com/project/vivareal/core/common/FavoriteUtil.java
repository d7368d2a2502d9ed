/*
 * Toggles a property's saved state from a favorite control. An unsaved property is saved and
 * bookmarked at once, while a saved one is removed only after the user confirms in a dialog. Both
 * paths send a favorite-clicked analytics event with the new state. A NullPointerException thrown
 * while building that event, such as from missing metadata, is recorded through the ErrorHandler
 * instead of escaping. Analytics and ErrorHandler are resolved lazily from Koin on first use.
 */
package com.project.vivareal.core.common;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.app.AlertDialog;

import com.project.vivareal.analytics.Analytics;
import com.project.vivareal.core.R;
import com.project.vivareal.core.ext.analytics.FavoriteExtKt;
import com.project.vivareal.core.managers.UserPropertyManager;
import com.project.vivareal.pojos.Property;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class FavoriteUtil {

    private static Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
    private static Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

    public static void saveFavorite(Property property, Context context, View view, String listType) {

        UserPropertyManager userPropertyManager = UserPropertyManager.getInstance();

        if (property.isSaved()) {

            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setMessage(context.getString(R.string.label_delete_property_message));
            // Cancel sets a Checkable view back to checked, so it keeps showing the property as
            // saved.
            alert.setNegativeButton(R.string.label_cancel, (dialog, which) -> {

                if (view instanceof Checkable) {
                    ((Checkable) view).setChecked(true);
                }
            });
            alert.setPositiveButton(R.string.label_delete, (dialog, which) -> {

                // The flag changes before the manager call, so the Property already reads as
                // unsaved while the unbookmark runs.
                property.setSaved(false);
                userPropertyManager.unbookmarkProperty(context, property);

                try {
                    FavoriteExtKt.sendFavoriteClickedEvent(analytics.getValue(), false, property.getPropertyId(), property.getMetadata().getBusinessType(), listType);
                } catch (NullPointerException e) {
                    errorHandler.getValue().recordException(e);
                }
            });
            alert.show();
        } else {

            property.setSaved(true);
            userPropertyManager.bookmarkProperty(context, property);

            try {
                FavoriteExtKt.sendFavoriteClickedEvent(analytics.getValue(), true, property.getPropertyId(), property.getMetadata().getBusinessType(), listType);
            } catch (NullPointerException e) {
                errorHandler.getValue().recordException(e);
            }
        }
    }
}
