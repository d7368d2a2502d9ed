/*
 * Extension helpers that cut map keys and values to length limits and turn values into strings.
 */
package com.brimeria.analytics.domain.mapper.extension

import com.brimeria.analytics.domain.exception.InvalidParamsException

internal fun Map<String, Any?>.truncateEntries(
    keyLength: Int,
    valueLength: Int,
    emptyForNull: Boolean = true
): Map<String, String?> {

    if (keyLength < 2 || valueLength < 2) {
        throw InvalidParamsException("Key and value length should be >= 2")
    }

    // Keys that become equal after truncation collide, and associate keeps the later entry.
    return entries.associate {
        val value = when {
            it.value != null -> it.value.toString().take(valueLength)
            else -> if (emptyForNull) "" else null
        }
        it.key.take(keyLength) to value
    }
}

internal fun Map<String, Any?>.stringifyValues(): Map<String, String> {
    // A null value becomes the text "null".
    return mapValues { it.value.toString() }
}
