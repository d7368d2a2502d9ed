/*
 * Base for logout events, with the name "Logout", the type "ACTION" and page category NONE, and
 * the method as the only attribute, under "method". A subclass supplies just version, which passes
 * through as eventVersion, and no extra attributes are ever added.
 */
package com.jalderex.madmetrics.events.consumers.account

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory

/**
 * A logout, with the method the user had logged in with; each method's event gives its version.
 */
abstract class LogoutEvent(private val method: String) : Event() {
    abstract val version: EventVersion

    override val name: String get() = "Logout"
    override val type: String get() = "ACTION"
    override val eventVersion: EventVersion get() = version
    override val pageCategory: PageCategory get() = PageCategory.NONE
    override val attributes: Map<String, Any?> get() = mapOf("method" to method)
    override val extraAttributes: Map<String, Any?>? get() = null
}
