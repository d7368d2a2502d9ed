package com.project.vivareal.util.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.project.vivareal.activity.MainActivity;
import com.project.vivareal.activity.MapActivity;
import com.project.vivareal.core.common.Constants;
import com.project.vivareal.core.common.Navigation;
import com.project.vivareal.propertyDetails.SimilarPropertiesGameActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns deep-link parameters ("destination", "id", "url", ...) into the screens that show them.
 */
public class Router {
    private final Context context;

    public Router(Context context) {
        this.context = context;
    }

    public void resolveIntents(Map<String, String> params) {
        resolveIntentsAndStart(params, true);
    }

    /**
     * The main screen comes first, opened on the destination's tab (the result list when the
     * destination is missing or has no tab of its own). A listing, the similar listings and the
     * map open a second screen on top of it.
     */
    public List<Intent> resolveIntentsAndStart(Map<String, String> params, boolean start) {
        Map<String, String> values = params == null ? Collections.<String, String>emptyMap() : params;
        String destination = values.get(Constants.EXTRA_SCREEN_DESTINATION);
        if (TextUtils.isEmpty(destination)) {
            destination = Constants.DEEP_DESTINATION_HOME;
        }

        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(Constants.EXTRA_SCREEN_DESTINATION, destination)
                .putExtra(Constants.EXTRA_DEEP_URL, values.get("url")));

        String id = values.get("id");
        if (Constants.DEEP_DESTINATION_PDP.equals(destination) && !TextUtils.isEmpty(id)) {
            intents.add(new Intent(Navigation.ACTION_PDP)
                    .setPackage(Navigation.APP_PACKAGE)
                    .putExtra("PropertyId", id));
        } else if (Constants.DEEP_DESTINATION_SIMILAR_LISTINGS.equals(destination)) {
            Bundle extras = new Bundle();
            // The game reads a deep link from a VIEW intent's data: the link's parameters, its listing as listingId.
            Uri.Builder data = new Uri.Builder().scheme("vivareal").authority(destination);
            for (Map.Entry<String, String> entry : values.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
                if (entry.getValue() != null) data.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(values.get("url"))) id = Uri.parse(values.get("url")).getQueryParameter("listingId");
            if (!values.containsKey("listingId") && !TextUtils.isEmpty(id)) data.appendQueryParameter("listingId", id);
            intents.add(new Intent(Intent.ACTION_VIEW, data.build(), context, SimilarPropertiesGameActivity.class).putExtras(extras));
        } else if (Constants.DEEP_DESTINATION_MAP.equals(destination)) {
            intents.add(new Intent(context, MapActivity.class));
        }

        // Each intent names its activity, so a caller may change the action (a notification's tap).
        for (Intent intent : intents) {
            if (intent.getComponent() == null) intent.setComponent(intent.resolveActivity(context.getPackageManager()));
        }
        if (start) {
            context.startActivities(intents.toArray(new Intent[0]));
        }
        return intents;
    }
}
