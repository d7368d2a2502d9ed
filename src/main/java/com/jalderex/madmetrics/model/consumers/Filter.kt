/*
 * Wraps the filter values; toMap returns the same map instance, not a copy.
 */
package com.jalderex.madmetrics.model.consumers

/**
 * The search filter as applied, by its snake_case keys.
 */
data class Filter(val values: Map<String, Any?>) {
    fun toMap(): Map<String, Any?> = values
}
