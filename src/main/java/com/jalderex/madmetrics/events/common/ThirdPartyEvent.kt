/*
 * Wraps any event name and parameter map as an Event whose params become its attributes.
 * MadMetrics never sends it to the main provider, only to third-party providers, and its type,
 * version and page category have defaults but can be set.
 */
package com.jalderex.madmetrics.events.common

import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory

open class ThirdPartyEvent(
    private val eventName: String,
    private val params: Map<String, Any?>
) : Event() {

    override val name: String
        get() = eventName

    override var type: String = ""

    override val attributes: Map<String, Any?>?
        get() = params

    override val extraAttributes: Map<String, Any?>?
        get() = null

    override var eventVersion: EventVersion = EventVersion(1)

    override var pageCategory: PageCategory = PageCategory.NONE
}
