/*
 * Pairs a Result of raw listings with a total count that, unlike PaginatedSearch, is never null.
 */
package com.jalderex.core.domain.entity.listing

data class Search(
    val result: Result,
    val totalCount: Int,
)
