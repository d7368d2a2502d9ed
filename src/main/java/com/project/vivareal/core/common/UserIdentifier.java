/*
 * Contract for handing a user, or only a first name, to an identity consumer together with a
 * Context.
 */
package com.project.vivareal.core.common;

import android.content.Context;

import com.project.vivareal.pojos.User;

/**
 * Tells the analytics who the user is.
 */
public interface UserIdentifier {

    void setUser(Context context, User user);

    void setFirstName(Context context, String firstName);
}
