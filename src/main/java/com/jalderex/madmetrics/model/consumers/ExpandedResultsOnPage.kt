/*
 * One expanded-results group; toMap puts the id list itself under "listing_ids", not a joined
 * string.
 */
package com.jalderex.madmetrics.model.consumers

/**
 * Listings of one expanded-results type shown on a results page.
 */
data class ExpandedResultsOnPage(
    val type: String,
    val listingIds: List<String>
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "type" to type,
        "listing_ids" to listingIds
    )
}
