/*
 * Generic Event subclass. Name, type, attributes and page category come straight from the
 * constructor, the version int is wrapped in EventVersion, and extra attributes are always null.
 * Because it is internal, only code in this module can build it.
 */
package com.project.vivareal.core.ext.analytics

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory

/**
 * An app event for MadMetrics built from its parts, for the events that have no class of their own.
 */
internal class AppEvent(
    override val name: String,
    override val type: String,
    version: Int,
    override val attributes: Map<String, Any?>?,
    override val pageCategory: PageCategory = PageCategory.NONE
) : Event() {
    override val eventVersion: EventVersion = EventVersion(version)
    override val extraAttributes: Map<String, Any?>? get() = null
}
