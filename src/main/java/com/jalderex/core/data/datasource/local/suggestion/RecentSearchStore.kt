/*
 * Stores the recent-search list as a single Paper value; each write replaces the entire list, and
 * the store itself does no trimming or ordering.
 */
package com.jalderex.core.data.datasource.local.suggestion

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.RecentSearch
import io.paperdb.Paper

class RecentSearchStore : Store<List<RecentSearch>> {

    override fun clearCache() {
        Paper.book(RECENT_SEARCH_BOOK).destroy()
    }

    /**
     * Uses the one-argument read, which yields null when the key has never been written.
     */
    override fun read(): List<RecentSearch>? {
        return Paper.book(RECENT_SEARCH_BOOK).read(RECENT_SEARCH_KEY)
    }

    override fun write(list: List<RecentSearch>?) {
        list?.let {
            Paper.book(RECENT_SEARCH_BOOK).write(RECENT_SEARCH_KEY, it)
        }
    }

    companion object {
        const val RECENT_SEARCH_BOOK = "recent_search_book"
        const val RECENT_SEARCH_KEY = "recent_search_key"
    }
}
