// Stand-in for the Adjust SDK: appWillOpenUrl keeps each deep link that opened the app, for attribution.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<Uri> openedUrls = new ArrayList<>();

    private Adjust() {
    }

    /**
     * The SDK reports the link; this only stores it.
     */
    public static synchronized void appWillOpenUrl(Uri url) {
        if (url != null) {
            openedUrls.add(url);
        }
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        appWillOpenUrl(url);
    }
}
