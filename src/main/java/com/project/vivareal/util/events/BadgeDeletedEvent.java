package com.project.vivareal.util.events;

/**
 * One or all message badges were removed.
 */
public class BadgeDeletedEvent {
}
