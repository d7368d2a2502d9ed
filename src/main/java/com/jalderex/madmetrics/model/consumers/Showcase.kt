/*
 * Describes a recommendation showcase in which only screen is required. It converts to a
 * snake_case keyed map whose null fields remain as entries.
 */
package com.jalderex.madmetrics.model.consumers

data class Showcase(
    val recommender: String? = null,
    val version: String? = null,
    val screen: String,
    val fromListingIds: List<String>? = listOf(),
    val ranking: String? = null
) {
    fun toMap(): Map<String, Any?> {
        return mapOf<String, Any?>(
            "recommender" to recommender,
            "version" to version,
            "screen" to screen,
            "from_listing_ids" to fromListingIds,
            "ranking" to ranking
        )
    }
}
