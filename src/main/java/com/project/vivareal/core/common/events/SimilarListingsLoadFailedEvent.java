/*
 * Marker event with no fields; its type alone signals that loading similar listings failed.
 */
package com.project.vivareal.core.common.events;

public class SimilarListingsLoadFailedEvent {
}
