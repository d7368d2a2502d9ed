/*
 * Wraps exactly one Search value so it travels as a single object.
 */
package com.jalderex.core.domain.entity.listing

data class ListingSearch(
    val search: Search
)
