/*
 * Shows a splash for one second, then turns the launching deep link's query string into a
 * parameter map. It hands the link to Adjust, routes the map through Router, posts a
 * DeeplinkLaunched event on the default EventBus and finishes. Because onNewIntent replaces the
 * stored intent, the timer always reads the most recent link.
 */
package com.project.vivareal.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.adjust.sdk.Adjust;
import com.project.vivareal.R;
import com.project.vivareal.util.deeplinking.Router;
import com.project.vivareal.util.events.DeeplinkLaunched;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkVivaRealSchemeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		// A one-second countdown with a one-second tick, so only onFinish does work, after the
		// splash has been visible.
		new CountDownTimer(1000, 1000) {
			public void onTick(long millisUntilFinished) {

			}

			public void onFinish() {
				Map<String, String> parameters = new HashMap<>();

				Uri deepLink = getIntent().getData();
				if (deepLink != null) {
					// Each query key gives one map entry with the key's first value, for example
					// ?destination=x&id=7 gives {destination=x, id=7}; with no data the map stays
					// empty.
					for (String key : deepLink.getQueryParameterNames()) {
						parameters.put(key, deepLink.getQueryParameter(key));
					}
				}
				Adjust.appWillOpenUrl(deepLink);

				Router mRouter = new Router(DeepLinkVivaRealSchemeActivity.this);
				// Router receives this activity as its context and picks the screen from the
				// collected parameters.
				mRouter.resolveIntents(parameters);
				EventBus.getDefault().post(new DeeplinkLaunched());
				DeepLinkVivaRealSchemeActivity.this.finish();
			}

		}.start();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets a link that arrives before the timer fires be the one
		// that gets routed.
		setIntent(intent);
	}

}
