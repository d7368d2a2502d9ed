/*
 * Contract for a badge store keyed by message id, whose contents can be counted or read whole as a
 * map from id to Badge.
 */
package com.project.vivareal.core.data;

import com.project.vivareal.pojos.Badge;

import java.util.Map;

/**
 * Unread-message badges, one per message id.
 */
public interface MessageBadgeRepository {
    boolean add(String messageId);

    void clear();

    int count();

    boolean delete(String messageId);

    Badge getBadge(String messageId);

    Map<String, Badge> list();
}
