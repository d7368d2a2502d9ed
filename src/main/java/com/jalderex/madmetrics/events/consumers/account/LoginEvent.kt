/*
 * Base for login events. It fixes the name "Login", the type "ACTION" and page category NONE, and
 * sends the login method as the single "method" attribute. A subclass supplies only version, which
 * eventVersion returns unchanged, and extraAttributes is always null.
 */
package com.jalderex.madmetrics.events.consumers.account

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory

/**
 * A login, with the method used (EMAIL, FACEBOOK, GOOGLE); each method's event gives its version.
 */
abstract class LoginEvent(private val method: String) : Event() {
    abstract val version: EventVersion

    override val name: String get() = "Login"
    override val type: String get() = "ACTION"
    override val eventVersion: EventVersion get() = version
    override val pageCategory: PageCategory get() = PageCategory.NONE
    override val attributes: Map<String, Any?> get() = mapOf("method" to method)
    override val extraAttributes: Map<String, Any?>? get() = null
}
