/*
 * Follows an e-mail tracking link by asking its server for the redirect target without following
 * it. A target with a destination parameter goes through Router, and any other target opens as a
 * plain view intent. With no Location header the main screen opens, and a malformed link records
 * the error and opens the main screen.
 */
package com.project.vivareal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.project.vivareal.R;
import com.project.vivareal.core.common.DeepLinkingUtils;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.util.deeplinking.Router;
import com.project.vivareal.util.events.DeeplinkLaunched;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class EmailLinkRedirectActivity extends AppCompatActivity {
	private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);


	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		// The launching intent goes through the same path as later intents.
		onNewIntent(getIntent());
	}

	@Override public void onNewIntent(Intent intent) {
		String action = intent.getAction();
		String dataString = intent.getDataString();

		try {
			// The URL is parsed before the action check, so a null or malformed data string lands
			// in the MalformedURLException branch.
			final URL url = new URL(dataString);

			if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
				new Thread(() -> {
					HttpURLConnection urlConnection = null;

					try {
						urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
						// Redirects are not followed, so the first response's Location header can
						// be read directly.
						urlConnection.setInstanceFollowRedirects(false);
						// Sends the request; only the headers are used afterwards.
						urlConnection.getResponseCode();
						String location = urlConnection.getHeaderField("Location");

						if (!TextUtils.isEmpty(location)) {
							// Routing and starting activities happen back on the main thread.
							new Handler(Looper.getMainLooper()).post(() -> {
								Map<String, String> urlParams = DeepLinkingUtils.extrasFromUri(location);

								// For example a Location whose parameters include
								// destination=search is routed inside the app, and one without
								// destination opens externally.
								if (urlParams.containsKey("destination")) {
									Router mRouter = new Router(EmailLinkRedirectActivity.this);
									mRouter.resolveIntents(urlParams);
									EventBus.getDefault().post(new DeeplinkLaunched());
								} else {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(location)));
								}
							});
						} else {
							startActivity(new Intent(EmailLinkRedirectActivity.this, MainActivity.class));
						}
					} catch (IOException e) {
						// Network failures are only recorded, and nothing is opened.
						errorHandler.getValue().recordException(e);
					} finally {
						if (urlConnection != null) {
							urlConnection.disconnect();
						}
					}
				}).start();
			}
		}catch (MalformedURLException e){
			errorHandler.getValue().recordException(e);
			startActivity(new Intent(EmailLinkRedirectActivity.this, MainActivity.class));
		}finally {
			// Runs as soon as the thread is started, so the activity finishes while the request
			// may still be running; the background code keeps using this activity as its context.
			finish();
		}
	}
}
