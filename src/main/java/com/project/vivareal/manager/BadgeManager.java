/*
 * Keeps the message badge in step with the message badge repository held by the application
 * instance. Each change goes to the repository first. Only when the repository reports that
 * something changed does a sticky event go out on the default EventBus and the badge shown through
 * BadgeUtils get redrawn. The shared instance keeps no state of its own.
 */
package com.project.vivareal.manager;

import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.data.MessageBadgeRepository;
import com.project.vivareal.pojos.Badge;
import com.project.vivareal.util.BadgeUtils;
import com.project.vivareal.util.events.BadgeDeletedEvent;
import com.project.vivareal.util.events.BadgeUpdateEvent;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class BadgeManager {

    private static BadgeManager mInstance;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static BadgeManager getInstance() {

        if (mInstance == null) {
            mInstance = new BadgeManager();
        }

        return mInstance;
    }

    public void add(String badgeId) {
        MessageBadgeRepository messageBadgeRepository = VivaApplication.getInstance().getMessageBadgeRepository();

        // Listeners and the badge are touched only when the repository's add returns true; a false
        // result leaves both as they were.
        if (messageBadgeRepository.add(badgeId)) {
            // Posting sticky keeps the latest update on the bus, so a subscriber that registers
            // later still receives it.
            EventBus.getDefault().postSticky(new BadgeUpdateEvent(messageBadgeRepository.getBadge(badgeId), badgeId));
            BadgeUtils.updateBadge(VivaApplication.getInstance(), count());
        }
    }

    public void clear() {
        MessageBadgeRepository messageBadgeRepository = VivaApplication.getInstance().getMessageBadgeRepository();
        messageBadgeRepository.clear();

        EventBus.getDefault().postSticky(new BadgeDeletedEvent());
        BadgeUtils.clearBadge(VivaApplication.getInstance());
    }

    public int count() {
        return VivaApplication.getInstance().getMessageBadgeRepository().count();
    }

    public Map<String, Badge> list() {
        MessageBadgeRepository messageBadgeRepository = VivaApplication.getInstance().getMessageBadgeRepository();
        return messageBadgeRepository.list();
    }

    public void read(String id) {
        MessageBadgeRepository messageBadgeRepository = VivaApplication.getInstance().getMessageBadgeRepository();
        // Nothing is posted when delete returns false.
        if (messageBadgeRepository.delete(id)) {
            EventBus.getDefault().postSticky(new BadgeDeletedEvent());

            // A count of zero removes the badge instead of drawing it with a zero in it.
            if (count() == 0) {
                BadgeUtils.clearBadge(VivaApplication.getInstance());
            } else {
                BadgeUtils.updateBadge(VivaApplication.getInstance(), count());
            }
        }
    }
}
