/*
 * Saves a user's sign-in credential to Google Smart Lock for the given activity. saveCredential
 * builds a Facebook account-type credential without a password when the provider is the Facebook
 * URL and a password credential otherwise, then submits it; when the save needs user confirmation,
 * the resolution is started with request code 9 so the outcome returns to the activity's
 * onActivityResult. Users without an email are skipped.
 */
package com.project.vivareal.util;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.pojos.User;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SmartlockUtil {

    public CredentialsClient credentialsClient;
    public Activity activity;

    /**
     * Resolved from Koin only when a failed save's resolution cannot be started.
     */
    public Lazy<ErrorHandler> errorHandlerLazy = KoinJavaComponent.inject(ErrorHandler.class);

    public SmartlockUtil(Activity activity) {
        this.activity = activity;
        // These options apply to every save made through this client.
        CredentialsOptions options = new CredentialsOptions.Builder().forceEnableSaveDialog().build();
        credentialsClient = Credentials.getClient(this.activity, options);
    }

    public void saveCredential(User user, String provider) {
        // A null or empty email skips saving, since the email is the credential id in both
        // branches below.
        if (user.getEmail() != null && !user.getEmail().isEmpty()) {
            Credential credential = null;
            // Only an exact match of the Facebook URL selects the account-type credential; a null
            // or any other provider falls to the password branch.
            if (provider != null && provider.equals("https://www.facebook.com")) {
                credential = new Credential.Builder(user.getEmail())
                        .setName(user.getName())
                        .setAccountType("https://www.facebook.com")
                        .build();
            } else {
                credential = new Credential.Builder(user.getEmail())
                        .setName(user.getName())
                        .setPassword(user.getPassword())
                        .build();
            }

            credentialsClient.save(credential)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                // Credential saved
                            } else {
                                Exception e = task.getException();
                                // Only a ResolvableApiException can be resolved by prompting the
                                // user; other failures end here with nothing reported.
                                if (e instanceof ResolvableApiException) {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    try {
                                        // 9 is the request code the activity receives when the
                                        // resolution prompt finishes.
                                        rae.startResolutionForResult(activity, 9);
                                    } catch (IntentSender.SendIntentException ex) {
                                        // The save exception e is what gets reported when the
                                        // prompt cannot be started.
                                        errorHandlerLazy.getValue().recordException(e);
                                    }
                                } else {
                                    // Request has no resolution
                                }
                            }
                        }
                    });
        }
    }
}
