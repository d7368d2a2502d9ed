/*
 * Event with one public final flag that tells receivers whether scrolling reached the top.
 */
package com.project.vivareal.core.common.events;

public class ScrollHitTopEvent {
    public final boolean hitTop;

    public ScrollHitTopEvent(boolean hitTop) {
        this.hitTop = hitTop;
    }
}
