/*
 * Analytics events: View for a shown screen and Touch for a tapped element, each with string
 * attributes. The class is sealed, so a when over it can be exhaustive.
 */
package com.jalderex.scheduler.features

/**
 * Analytics events that the scheduler screens hand to the host's listener.
 */
sealed class EventProperties {
    data class View(val screen: String, val attributes: Map<String, String>) : EventProperties()
    data class Touch(val element: String, val attributes: Map<String, String>) : EventProperties()
}
