package com.project.vivareal.core.controllers;

import android.content.Context;
import android.text.TextUtils;

import com.project.vivareal.core.common.SystemPreferences;
import com.project.vivareal.pojos.AccountToken;
import com.project.vivareal.pojos.User;

import io.reactivex.Observable;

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
        return Observable.fromCallable(() -> {
            String id = systemPreferences.loadUser().getId();
            return isUserLogged() && !TextUtils.isEmpty(id) ? id : systemPreferences.getAnonymousId();
        });
    }

    /**
     * Forgets the user and the session on this device.
     */
    public void logout(Context context) {
        systemPreferences.clearUser();
    }
}
