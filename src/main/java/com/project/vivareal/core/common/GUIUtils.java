/*
 * Collects UI helpers for sharing, dialogs, keyboard hiding and simple drawables.
 * requestBranchPropertyShare builds a share subject and body from a Property and posts them as a
 * ShareMessagePreparedEvent on the default EventBus. launchShareIntent takes such an event, opens
 * the system chooser and, from API 22, reports the chosen target to ShareOptionBroadcastReceiver.
 * The error-dialog methods map exception types and server response strings to string resources.
 * Their generic fallback also records the exception through the Koin-injected ErrorHandler.
 */
package com.project.vivareal.core.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.events.ShareMessagePreparedEvent;
import com.project.vivareal.core.common.receivers.ShareOptionBroadcastReceiver;
import com.project.vivareal.core.exceptions.NetworkException;
import com.project.vivareal.core.exceptions.ServerResponseException;
import com.project.vivareal.pojos.Property;
import com.project.vivareal.pojos.PropertyMetadata;

import de.greenrobot.event.EventBus;

import kotlin.Lazy;

import org.apache.http.conn.ConnectTimeoutException;
import org.koin.java.KoinJavaComponent;

public class GUIUtils {

    private static Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

    /**
     * Development units use the development label and title. Other listings combine the type name
     * with a for-sale or for-rent label chosen by Util.isVenta. The label then fills the
     * share-title format string, and the content follows it.
     */
    private static String createEmailSubject(final Property properties, Context context) {
        String content = properties.getMainTitle(context);
        String propertyTypeName;
        if (properties.isDevelopmentUnit()) {
            propertyTypeName = context.getString(R.string.label_lancamento);
            content = properties.getDevelopmentMainTitle(context);
        } else {
            propertyTypeName = Util.isVenta(properties, context) ? properties.getPropertyTypeName() + " " + context.getString(R.string.label_for_venda) : properties.getPropertyTypeName() + " " + context.getString(R.string.label_for_aluguel);
        }
        return context.getString(R.string.label_title_share_property, propertyTypeName) + " " + content;

    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Takes the token from the decor view, so the keyboard is hidden whichever view has focus;
        // flags 0 puts no condition on hiding.
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void launchShareIntent(Context context, ShareMessagePreparedEvent event, String propertyId, String businessType) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, event.subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, event.message);


        Intent chooserIntent;
        // The createChooser overload that takes an IntentSender exists from API 22 (LOLLIPOP_MR1);
        // older devices get a plain chooser with no callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            Intent intent = new Intent(context, ShareOptionBroadcastReceiver.class);

            // Without a property, the receiver intent is sent with no listing extras.
            if (event.property != null) {
                PropertyMetadata metadata = event.property.getMetadata();
                intent.putExtra(ShareOptionBroadcastReceiver.Params.BUSINESS_TYPE.name(), metadata.getBusinessType());
                intent.putExtra(ShareOptionBroadcastReceiver.Params.LISTING_ID.name(), event.property.getPropertyId());
                intent.putExtra(ShareOptionBroadcastReceiver.Params.DEVELOPMENT_UNIT.name(), metadata.isDevelopmentUnit());
            }

            // From API 23 the PendingIntent is marked immutable. Earlier releases use
            // FLAG_UPDATE_CURRENT, which puts these extras onto an existing matching broadcast
            // PendingIntent.
            int flag = 0;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }

            PendingIntent callback = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, flag);
            chooserIntent = Intent.createChooser(sendIntent, context.getString(R.string.share), callback.getIntentSender());
        } else {
            chooserIntent = Intent.createChooser(sendIntent, context.getString(R.string.share));
        }

        context.startActivity(chooserIntent);
    }

    /**
     * Builds the target intent through Navigation.Companion.navSimilarGame with the given extras
     * and starts it from the context.
     */
    private static void launchSimilarPropertiesGameActivity(Context context, Bundle extras, int from) {

        Intent intent = Navigation.Companion.navSimilarGame(extras);
        context.startActivity(intent);
    }

    /**
     * The body is the fixed intro text, a blank line, the title and address, another blank line,
     * then the site URL. The address joins neighborhood, zone and city with spaces.
     */
    public static void requestBranchPropertyShare(Property property, Context context, String typeBusiness) {

        String title = property.getMainTitle(context);
        String address = property.getNeighborhoodName() + " " + property.getZoneName() + " " + property.getCityName();
        String messageBody = context.getString(R.string.label_body_share_property);
        String subject = createEmailSubject(property, context);

        EventBus.getDefault().post(new ShareMessagePreparedEvent(messageBody + "\n\n" + title + ", " + address + "\n\n" + property.getSiteUrl(), subject, property));
    }

    /**
     * Order matters here. StateListDrawable uses the first state set that matches, and the empty
     * set matches every state, so pressed must come first and the empty set acts as the normal
     * fallback.
     */
    public static StateListDrawable selectorBackgroundColor(int colorNormal, int colorSelected) {

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(colorSelected));
        stateListDrawable.addState(new int[]{}, new ColorDrawable(colorNormal));

        return stateListDrawable;
    }

    /**
     * Método de ajuste de background para TextView
     * @param textView View a ser alterada
     * @param drawable drawable a ser utilizado
     */
    public static void setTextViewBackground(TextView textView, Drawable drawable) {
        textView.setBackground(drawable);
    }

    /**
     * With no listener, the button shows the platform OK label with an empty handler, so btnResId
     * is not used and tapping only dismisses the dialog.
     */
    public static void showAlertDialog(Context context, int titleResId, int msgResId, int btnResId, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(titleResId);
        alert.setMessage(msgResId);
        if (listener != null) {
            alert.setPositiveButton(btnResId, listener);
        } else {
            alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        alert.show();
    }

    /**
     * Same as the overload above, but takes the message as a string instead of a resource id.
     */
    public static void showAlertDialog(Context context, int titleResId, String msgResId, int btnResId, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(titleResId);
        alert.setMessage(msgResId);

        if (listener != null) {
            alert.setPositiveButton(btnResId, listener);
        } else {
            alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        alert.show();
    }

    public static void showAlertDialog(Context context, int titleResId, String msgResId, int btnResId) {
        showAlertDialog(context, titleResId, msgResId, btnResId, null);
    }

    /**
     * NetworkException codes 1001 and 400 each pick a message, and any other code shows no dialog.
     * Connect timeouts share the communication-failed text. Every other exception is recorded,
     * logged and shown as an unexpected error.
     */
    public static void showErrorDialog(Context context, Exception exception, DialogInterface.OnClickListener positiveBtn) {

        if (exception instanceof NetworkException) {
            switch (((NetworkException) exception).getErrorCode()) {
                case 1001:
                    GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_connectivity_out, android.R.string.ok, positiveBtn);
                    break;
                case 400:
                    GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_communication_failed, android.R.string.ok, positiveBtn);
                    break;
            }
        } else if (exception instanceof ConnectTimeoutException) {
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_communication_failed, android.R.string.ok, positiveBtn);
        } else {
            errorHandler.getValue().recordException(exception);
            SystemLog.showLog("GUIUtils", exception != null ? exception.getMessage() : null);
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_unexpected_error, android.R.string.ok, positiveBtn);
        }
    }

    public static void showLocationPermissionDialog(Activity activity, DialogInterface.OnClickListener onClickListener) {
        // Uses the AndroidX dialog with fixed texts; Cancel has no listener and only closes the
        // dialog.
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle("Sua localização")
                .setMessage("Para ver sua posição no mapa, você precisa permitir o acesso à localização.")
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancelar", null)
                .create()
                .show();
    }

    /**
     * Exact matches are tested first. The two provider cases use endsWith, so they match any
     * response ending in those suffixes. SERVER_ERROR and BAD_REQUEST share one message, and any
     * other response goes to showErrorDialog without a listener.
     */
    public static void showServerErrorDialog(Context context, ServerResponseException exception, DialogInterface.OnClickListener okButton) {
        if (exception.getResponse().equals("ALREADY_EXISTS")) {
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_user_already_exist, android.R.string.ok, okButton);
        } else if (exception.getResponse().equals("NOT_FOUND")) {
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_user_not_found, android.R.string.ok, okButton);
        } else if (exception.getResponse().equals("INVALID_CREDENTIALS")) {
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_invalid_credentials, android.R.string.ok, okButton);
        } else if (exception.getResponse().equals("SERVER_ERROR")) {
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_server_error, android.R.string.ok, okButton);
        } else if (exception.getResponse().equals("BAD_REQUEST")) {
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_server_error, android.R.string.ok, okButton);
        } else if (exception.getResponse().endsWith("WRONG_PROVIDER_FB")) {
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_user_vr_already_exist, android.R.string.ok, okButton);
        } else if (exception.getResponse().endsWith("WRONG_PROVIDER_VR")) {
            GUIUtils.showAlertDialog(context, R.string.label_title_warning, R.string.label_user_facebook_already_exist, android.R.string.ok, okButton);
        } else {
            GUIUtils.showErrorDialog(context, exception, null);
        }
    }

    /**
     * Passes 0 as the from value to the private overload.
     */
    public static void launchSimilarPropertiesGameActivity(Context context, Bundle extras) {
        launchSimilarPropertiesGameActivity(context, extras, 0);
    }
}
