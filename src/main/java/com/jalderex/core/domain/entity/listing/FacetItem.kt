/*
 * Pairs an item's id, name and category with its integer count.
 */
package com.jalderex.core.domain.entity.listing

data class FacetItem(
    val id: String,
    val name: String,
    val category: String,
    val count: Int
)
