/*
 * Marker event with no data; its type alone signals that a lead was sent.
 */
package com.project.vivareal.core.common.events;

public class LeadSentEvent {
}
