/*
 * Looks up the Facebook profile currently signed in and returns its 72 by 72 picture URI, or null
 * when no profile is present.
 */
package com.jalderex.core.domain.interactor.account;

import android.net.Uri;

import com.facebook.Profile;

import org.jetbrains.annotations.Nullable;

public final class FacebookProfileUrlInteractor {
    public final @Nullable Uri execute() {
        Profile profile = Profile.getCurrentProfile();
        return profile != null ? profile.getProfilePictureUri(72, 72) : null;
    }
}
