package com.project.vivareal.core.common.events;

/**
 * A deep-linked search could not be turned into filters.
 */
public class DeepLinkedFilterErrorEvent {
}
