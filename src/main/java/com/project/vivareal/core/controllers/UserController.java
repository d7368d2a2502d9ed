/*
 * Reads and changes the signed-in state through SystemPreferences. A user counts as signed in only
 * while a stored token has a non-empty access token. login and logout also update the analytics
 * identity fetched from Koin. Password reset calls the account API built from the application's
 * Retrofit adapter and reports back through RequestCallBack.
 */
package com.project.vivareal.core.controllers;

import android.content.Context;
import android.text.TextUtils;

import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.common.SystemPreferences;
import com.project.vivareal.core.common.UserIdentifier;
import com.project.vivareal.core.net.callbacks.RequestCallBack;
import com.project.vivareal.core.net.services.AccountService;
import com.project.vivareal.manager.BadgeManager;
import com.project.vivareal.pojos.AccountToken;
import com.project.vivareal.pojos.User;
import com.project.vivareal.util.events.UpdateProfileEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import org.koin.java.KoinJavaComponent;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The signed-in user, as the screens ask for it.
 */
public class UserController {

    private final SystemPreferences systemPreferences;

    public UserController(SystemPreferences systemPreferences) {
        this.systemPreferences = systemPreferences;
    }

    public boolean isUserLogged() {
        AccountToken token = systemPreferences.loadToken();
        // A stored User alone is not enough; only the token decides. For example, a token whose
        // access token is an empty string counts as signed out.
        return token != null && !TextUtils.isEmpty(token.getAccessToken());
    }

    public User getUser() {
        return systemPreferences.loadUser();
    }

    public AccountToken getAccountToken() {
        return systemPreferences.loadToken();
    }

    /**
     * The user's id, or this install's anonymous id when nobody is signed in.
     */
    public Observable<String> getAnonymousId() {
        // fromCallable defers the preference reads until subscription, so the id reflects the
        // state at that moment, and a first anonymous id is created only then.
        return Observable.fromCallable(() -> {
            String id = systemPreferences.loadUser().getId();
            // The user's id is used only when the user is signed in and the id is non-empty;
            // otherwise the install id is returned. A stored user without a token therefore gets
            // the anonymous id.
            return isUserLogged() && !TextUtils.isEmpty(id) ? id : systemPreferences.getAnonymousId();
        });
    }

    /**
     * Keeps the signed-in user on this device, tells the analytics who they are (UserIdentifier) and
     * hands the screens showing the account the sticky UpdateProfileEvent, wherever the login was made.
     */
    public void login(User user) {
        // Only the user is saved here; isUserLogged stays false until a token is saved with
        // saveToken.
        systemPreferences.saveUser(user);
        KoinJavaComponent.<UserIdentifier>get(UserIdentifier.class).setUser(VivaApplication.getInstance(), user);
        // Sticky, so the event stays on the default bus and subscribers that register after login
        // still receive it.
        EventBus.getDefault().postSticky(new UpdateProfileEvent());
    }

    /**
     * Forgets the user, the session and the message badges on this device; the analytics get no user id.
     */
    public void logout(Context context) {
        // The token goes with the user, so isUserLogged turns false at once; the install's
        // anonymous id survives logout.
        systemPreferences.clearUser();
        // A blank User is passed rather than null to reset the analytics identity.
        KoinJavaComponent.<UserIdentifier>get(UserIdentifier.class).setUser(context, new User());
        BadgeManager.getInstance().clear();
    }

    /**
     * Asks the account API to mail the user a password reset.
     */
    public void resetPassword(User user, RequestCallBack callBack) {
        // A new service proxy is created on each call, and the Retrofit 1 callbacks are delivered
        // through the adapter's callback executor.
        VivaApplication.getInstance().getAccountApiRestAdapter().create(AccountService.class)
                .resetPassword(user.getEmail(), new Callback<String>() {
                    @Override
                    public void success(String response, Response raw) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Only the error's message text reaches the caller; the status and body of
                        // the response are not passed on.
                        callBack.onError(error.getMessage());
                    }
                });
    }
}
