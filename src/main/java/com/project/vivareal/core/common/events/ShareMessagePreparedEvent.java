/*
 * Event carrying the share text, its subject and the listing as public final fields, which
 * receivers read directly without getters.
 */
package com.project.vivareal.core.common.events;

import com.project.vivareal.pojos.Property;

/**
 * The text to share a listing with, ready for the share chooser.
 */
public class ShareMessagePreparedEvent {
    public final String message;
    public final String subject;
    public final Property property;

    public ShareMessagePreparedEvent(String message, String subject, Property property) {
        this.message = message;
        this.subject = subject;
        this.property = property;
    }
}
