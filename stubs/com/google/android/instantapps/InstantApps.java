// Stand-in for Google Play Instant's InstantApps (com.google.android.instantapps, not served): asks the platform whether this runs as an instant app, and opens the app's store page as the install prompt.
package com.google.android.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }

    /**
     * Opens the store page of the installed app's package, with the referrer, for its result.
     */
    public static boolean showInstallPrompt(Activity activity, int requestCode, String referrer) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName()
                + (referrer == null ? "" : "&referrer=" + Uri.encode(referrer)));
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), requestCode);
        // Always true here, where the SDK shows Google Play's own install prompt.
        return true;
    }
}
