/*
 * Forwards a user's id to the AnalyticsManager singleton when the user is set; setFirstName does
 * nothing, and neither method uses the context.
 */
package com.project.vivareal.legacyAnalytics;

import android.content.Context;

import com.project.vivareal.core.common.UserIdentifier;
import com.project.vivareal.pojos.User;

public class UserIdentifierImpl implements UserIdentifier {

    @Override
    public void setUser(Context context, User user) {
        AnalyticsManager.getInstance().setUserId(user.getId());
    }

    @Override
    public void setFirstName(Context context, String firstName) {
    }
}
