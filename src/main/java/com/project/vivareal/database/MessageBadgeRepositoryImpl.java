/*
 * Counts badges per message id in a map of Badge objects stored under a Paper key. Every read goes
 * through getMessageIds. The first time the older key, a plain set of ids, is found, that set is
 * converted to badges with a count of 1 and the older key is deleted, so the migration runs only
 * once. The add and delete methods read the map, change it and write the whole map back.
 */
package com.project.vivareal.database;

import android.text.TextUtils;

import com.project.vivareal.core.data.MessageBadgeRepository;
import com.project.vivareal.pojos.Badge;

import io.paperdb.Paper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MessageBadgeRepositoryImpl implements MessageBadgeRepository {
    /**
     * Key for the current map from message id to Badge.
     */
    private static String BADGE_KEY = "badge_count";
    /**
     * Key for the older set of ids, which is read only during migration.
     */
    private static String OLD_BADGE_KEY = "badge";

    private Map<String, Badge> getMapOfMessageIds() {
        return Paper.book().read(BADGE_KEY, new HashMap<String, Badge>());
    }

    private Map<String, Badge> getMessageIds() {
        // When the older key is absent, the map is read directly, and a missing map gives an empty
        // one.
        if (modelIsUpdated()) {
            return getMapOfMessageIds();
        }
        // Migrate the old set of message ids to the map of badges
        HashSet<String> oldMsgIds = Paper.book().read(OLD_BADGE_KEY, new HashSet<String>());
        // The older key is deleted before the conversion, so later calls take the direct path.
        Paper.book().delete(OLD_BADGE_KEY);
        Map<String, Badge> messageIds = new HashMap<>();
        if (oldMsgIds.size() > 0) {
            for (String msgId : oldMsgIds) {
                Badge badge = new Badge();
                badge.setCount(1);
                messageIds.put(msgId, badge);
            }
            // The map is written only when the older set held ids. Otherwise an empty map is
            // returned without storing anything.
            Paper.book().write(BADGE_KEY, messageIds);
        }
        return messageIds;
    }

    private boolean modelIsUpdated() {
        return !Paper.book().exist(OLD_BADGE_KEY);
    }

    @Override
    public boolean add(String messageId) {
        // A null or empty id is rejected without touching storage.
        if (TextUtils.isEmpty(messageId)) {
            return false;
        }
        Map<String, Badge> messagesIds = getMessageIds();
        if (messagesIds == null) {
            messagesIds = new HashMap<>();
        }
        // A new id starts at 1, and a known id adds 1 to its stored count. For example, an id
        // stored with count 2 becomes 3.
        Integer newCount = 1;
        if (messagesIds.containsKey(messageId)) {
            Badge messageBadge = messagesIds.get(messageId);
            newCount += messageBadge.getCount();
        }

        // A fresh Badge replaces the old one, so the last date always becomes the current time.
        Badge badge = new Badge();
        badge.setCount(newCount);
        badge.setLastDate(Calendar.getInstance().getTimeInMillis());

        Badge added = messagesIds.put(messageId, badge);

        Paper.book().write(BADGE_KEY, messagesIds);

        // count() reads the stored map again, and its size is compared with the map just written.
        return messagesIds.size() == count();
    }

    @Override
    public void clear() {
        Paper.book().delete(BADGE_KEY);
    }

    @Override
    public int count() {
        Map<String, Badge> messagesIds = getMessageIds();
        return messagesIds != null ? messagesIds.size() : 0;
    }

    @Override
    public boolean delete(String messageId) {
        boolean deleted = false;
        Map<String, Badge> messagesIds = getMessageIds();
        if (messagesIds != null) {
            // The map is written back even when the id was absent. The method returns true only if
            // an entry existed.
            Badge removed = messagesIds.remove(messageId);
            deleted = removed != null;
            Paper.book().write(BADGE_KEY, messagesIds);
        }
        return deleted;
    }

    @Override
    public Badge getBadge(String messageId) {
        // Returns null for an unknown id.
        return getMessageIds().get(messageId);
    }

    @Override
    public Map<String, Badge> list() {
        return getMessageIds();
    }
}
