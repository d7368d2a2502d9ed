package com.jalderex.madmetrics.model.common

/**
 * An event as a provider receives it: its name and its flat params.
 */
data class ProviderEvent(
    val name: String,
    val params: Map<String, Any?>
) {
    /**
     * The params with keys and values cut to the given lengths; values become text and null
     * values are left out.
     */
    fun limitedParams(maxKeyLength: Int, maxValueLength: Int): Map<String, String> =
        params.entries
            .filter { it.value != null }
            .associate { it.key.take(maxKeyLength) to it.value.toString().take(maxValueLength) }
}
