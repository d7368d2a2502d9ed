/*
 * Contract for deep-link handlers: each reports whether a URL or bundle is its own, then navigates
 * from an intent.
 */
package com.project.vivareal.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface DeeplinkNavigationProvider {
    boolean canHandleUrl(String url);
    boolean canHandleBundle(Bundle intent);
    void navigateFromIntent(Intent intent, Context ctx);

}
