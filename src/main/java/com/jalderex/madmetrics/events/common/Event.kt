/*
 * Base class for analytics events. Subclasses supply the name, type, version, page category and
 * two attribute maps, and this class turns them into the flat parameter map and the merged
 * attribute map that MadMetrics sends. Every getter here builds a new map on each read.
 */
package com.jalderex.madmetrics.events.common

import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.session.randomUUID
import java.util.Locale

abstract class Event {

    abstract val name: String
    abstract val type: String
    abstract val eventVersion: EventVersion
    abstract val pageCategory: PageCategory

    abstract val attributes: Map<String, Any?>?
    abstract val extraAttributes: Map<String, Any?>?

    internal var variationName: String = ""

    /**
     * extraAttributes are put last, so they win on duplicate keys; an empty result becomes null,
     * so no "attributes" key is sent.
     */
    internal val mergedAttributes: Map<String, Any?>?
        get() {
            val allAttributes = mutableMapOf<String, Any?>()
            attributes?.let {
                allAttributes.putAll(it)
            }
            extraAttributes?.let { allAttributes.putAll(it) }

            return allAttributes.ifEmpty { null }
        }

    // Camel-case name turned into lower-case words joined by "-", plus a short random suffix
    private val eventId: String
        get() = name.split("(?<!^)(?=[A-Z])".toRegex()).joinToString("-")
            .lowercase(Locale.ROOT) +
                "-" + randomUUID().subSequence(0, 6)

    /**
     * Rebuilt on each read, including eventId: the name "ListingViewed" splits before each
     * non-leading capital into "listing-viewed", then gets "-" plus the first six characters of a
     * new randomUUID() call. page_url and referer_url both carry the page category value.
     */
    internal val paramsMap: Map<String, Any?>
        get() = mutableMapOf(
            "name" to name,
            "type" to type,
            "event_version" to eventVersion.toString(),
            "page_category" to pageCategory.value,
            "page_url" to pageCategory.value,
            "referer_url" to pageCategory.value,
            "experiment_id" to "",
            "variation_name" to variationName,
            "event_id" to eventId
        )

    internal fun toParamMap(): Map<String, Any?> {
        return paramsMap
    }
}
