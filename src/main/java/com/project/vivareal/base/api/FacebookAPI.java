/*
 * Wraps the Facebook SDK login: login registers the result callback and opens the SDK dialog.
 * After a follow-up Graph request, the callback hands the listener a partly filled User. The
 * listener's screen must route its activity results into its CallbackManager for any callback to
 * fire.
 */
package com.project.vivareal.base.api;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.project.vivareal.pojos.User;

import java.util.Arrays;

/**
 * Facebook login over the SDK's LoginManager: the access token it hands back becomes a User whose
 * signed request the account API logs in with, with the e-mail and name of the SDK's Graph "me".
 */
public class FacebookAPI {

    /**
     * The screen that starts the login: it owns the callback manager its activity results go to.
     */
    public interface OnLoginListener {
        CallbackManager getCallBackManager();

        void onFbLoginSuccess(User user);

        void onFbLoginFailed(Exception exception);
    }

    private final Activity activity;

    public FacebookAPI(Activity activity) {
        this.activity = activity;
    }

    public void login(OnLoginListener listener) {
        LoginManager.getInstance().registerCallback(listener.getCallBackManager(), loginCallback(listener));
        // Asks only for read permissions; the dialog's result comes back through the activity's
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * What the SDK calls back with once its login dialog closes. A cancelled login reports nothing.
     */
    public FacebookCallback<LoginResult> loginCallback(final OnLoginListener listener) {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                User user = new User();
                // The raw access token goes into the signed-request field, tagged FACEBOOK.
                user.setFbSignedRequest(result.getAccessToken().getToken());
                user.setProvider("FACEBOOK");
                GraphRequest me = GraphRequest.newMeRequest(result.getAccessToken(), (object, response) -> {
                    // Without an answer or an e-mail the e-mail stays null, which the e-mail confirmation refuses.
                    if (object != null) {
                        // optString with a null fallback leaves a field null when Graph omits it.
                        user.setEmail(object.optString("email", null));
                        user.setName(object.optString("name", null));
                    }
                    // Called even when the Graph request failed, so the listener gets a User
                    // whenever a token is granted.
                    listener.onFbLoginSuccess(user);
                });
                Bundle parameters = new Bundle();
                // Limits the me response to the two fields read above.
                parameters.putString("fields", "email,name");
                me.setParameters(parameters);
                me.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // SDK login errors reach the listener; Graph errors never do.
                listener.onFbLoginFailed(error);
            }
        };
    }
}
