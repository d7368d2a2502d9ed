package com.project.vivareal.core.events;

/**
 * Asks the screen to send, or ask for, the lead.
 */
public class ExecuteLeadEvent {
}
