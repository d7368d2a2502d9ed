/*
 * Keeps recent searches as one list in a local store. getAll reads only the front of that list.
 */
package com.jalderex.core.data.repository.filter

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.repository.filter.RecentSearchRepository

/**
 * Recent searches, newest first; saving one again moves it to the front.
 */
class RecentSearchRepositoryImpl(
    private val local: LocalStoreRepository<List<RecentSearchItem>>
) : RecentSearchRepository {

    /**
     * take throws IllegalArgumentException for a negative limit. A limit larger than the list
     * returns the whole list.
     */
    override fun getAll(limit: Int): List<RecentSearchItem> = local.getResponse().orEmpty().take(limit)

    override fun save(item: RecentSearchItem) {
        // Example: [A, B] and saving A writes [A, B]. Only reads are trimmed, so the stored list
        // can grow without bound.
        local.setResponse(listOf(item) + local.getResponse().orEmpty().filter { it != item })
    }

    override fun clear() = local.clearCache()
}
