package com.project.vivareal.util.events;

import com.project.vivareal.pojos.Badge;

/**
 * A message badge was added or its count went up.
 */
public class BadgeUpdateEvent {
    private final Badge badge;
    private final String badgeId;

    public BadgeUpdateEvent(Badge badge, String badgeId) {
        this.badge = badge;
        this.badgeId = badgeId;
    }

    public Badge getBadge() {
        return badge;
    }

    public String getBadgeId() {
        return badgeId;
    }
}
