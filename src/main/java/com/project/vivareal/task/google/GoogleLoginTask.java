/*
 * Wraps Google Sign-In: the constructor builds a client that requests an ID token, email, profile
 * and id, the start methods launch its sign-in intent under the stored request code, and the host
 * must forward its onActivityResult here so the signed-in account or the ApiException reaches the
 * listener. The static helpers build a fresh client for one-off use such as signing out.
 */
package com.project.vivareal.task.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.project.vivareal.R;

public class GoogleLoginTask {

    public GoogleSignInClient client;
    public int requestCode;
    public GoogleRequestListener listener;

    public GoogleLoginTask(Context context, int requestCode, GoogleRequestListener listener) {
        this.client = getSignInClient(context);
        this.requestCode = requestCode;
        this.listener = listener;
    }

    public static GoogleSignInClient getSignInClient(Context context) {
        // The ID token is requested for the client id read from the google_credential string
        // resource.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.google_credential))
                .requestEmail()
                .requestProfile()
                .requestId()
                .build();
        return GoogleSignIn.getClient(context, gso);
    }

    public static void signOut(Context context) {
        // Builds a new client just for this call, so signing out needs no GoogleLoginTask
        // instance.
        getSignInClient(context).signOut();
    }

    public GoogleSignInClient getClient() {
        return client;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, so a host can forward every activity result
        // here.
        if (requestCode == this.requestCode) {
            // A cancelled or otherwise non-OK result calls neither listener method.
            if (resultCode == Activity.RESULT_OK) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult throws ApiException when sign-in failed, which sends control to
                    // requestGoogleError instead of success; both calls are skipped when no
                    // listener was given.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (listener != null) {
                        listener.requestGoogleSuccess(account);
                    }

                } catch (ApiException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.requestGoogleError(e);
                    }
                }
            }
        }
    }

    public void startSignInFromActivity(Activity activity) {
        activity.startActivityForResult(client.getSignInIntent(), requestCode);
    }

    public void startSignInFromFragment(Fragment fragment) {
        fragment.startActivityForResult(client.getSignInIntent(), requestCode);
    }

}
