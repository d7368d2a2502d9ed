package com.jalderex.core.domain.entity.listing

import com.jalderex.core.data.datasource.cloud.entity.UriFragments

/**
 * @property totalCount holds a total number for pagination
 */
data class PaginatedSearch(
    val listings: List<Listing>,
    val page: Page?,
    val uriFragments: UriFragments?,
    val totalCount: Int?
)
