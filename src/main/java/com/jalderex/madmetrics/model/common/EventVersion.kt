/*
 * Wraps an event version number; equality stays on the number, and toString drops the data-class
 * wrapper text.
 */
package com.jalderex.madmetrics.model.common

/**
 * Version of an event's payload; sent as its number, e.g. "5".
 */
data class EventVersion(val version: Int) {
    override fun toString(): String = version.toString()
}
