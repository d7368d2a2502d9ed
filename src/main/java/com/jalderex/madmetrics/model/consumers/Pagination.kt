/*
 * Carries paging counters and exports them as a snake_case keyed map, where a null pagesCount is
 * kept as a null entry.
 */
package com.jalderex.madmetrics.model.consumers

data class Pagination(
    val pageResults: Int,
    val currentPage: Int,
    val listingsCount: Int,
    val pagesCount: Int?
) {
    fun toMap(): Map<String, Any?> {
        return mapOf<String, Any?>(
            "page_results" to pageResults,
            "current_page" to currentPage,
            "listings_count" to listingsCount,
            "pages_count" to pagesCount
        )
    }
}
