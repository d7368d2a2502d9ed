/*
 * getAll is capped by the caller's limit; save adds one item and clear empties the list.
 */
package com.jalderex.core.domain.repository.filter

import com.jalderex.core.domain.entity.suggestion.RecentSearchItem

/**
 * Locations searched before, newest first.
 */
interface RecentSearchRepository {
    fun getAll(limit: Int): List<RecentSearchItem>

    fun save(item: RecentSearchItem)

    fun clear()
}
