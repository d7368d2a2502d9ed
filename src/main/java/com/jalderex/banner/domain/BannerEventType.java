/*
 * Labels the two in-app messaging event types; each carries a readable display string, exposed
 * both as a public field and through its getter.
 */
package com.jalderex.banner.domain;

import org.jetbrains.annotations.NotNull;

/**
 * Event types filters to show into In-App Messaging
 */
public enum BannerEventType {
    IN_APP_MESSAGING_CLICKED("In App Messaging Clicked"),
    IN_APP_MESSAGING_RENDERED("In App Messaging Rendered");

    @NotNull public final String displayType;

    BannerEventType(String displayType) {
        this.displayType = displayType;
    }

    @NotNull
    public final String getDisplayType() {
        return displayType;
    }
}
