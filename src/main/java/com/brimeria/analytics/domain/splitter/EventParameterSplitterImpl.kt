/*
 * Splits a raw string on every '#', so "a#b" gives [a, b] and "a" gives [a].
 */
package com.brimeria.analytics.domain.splitter

internal class EventParameterSplitterImpl : EventParameterSplitter {
    override fun split(rawValue: String): List<String> {
        return mutableListOf<String>().apply {
            addAll(rawValue.split("#"))
        }
    }
}
