/*
 * Keeps the recent searches as one list under a single key in the recentSearchItem Paper book, so
 * any change means writing a full new list.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import io.paperdb.Paper

class RecentSearchItemStore : Store<List<RecentSearchItem>> {
    override fun clearCache() {
        // Destroying the book is how the stored history is removed, since a null write is ignored.
        Paper.book(BOOK_RECENT_SEARCH_ITEM).destroy()
    }

    override fun read(): List<RecentSearchItem>? {
        return Paper.book(BOOK_RECENT_SEARCH_ITEM).read(BOOK_RECENT_SEARCH_KEY)
    }

    override fun write(response: List<RecentSearchItem>?) {
        response?.let {
            Paper.book(BOOK_RECENT_SEARCH_ITEM).write(
                BOOK_RECENT_SEARCH_KEY,
                it
            )
        }
    }

    companion object {
        const val BOOK_RECENT_SEARCH_ITEM = "recentSearchItem"
        const val BOOK_RECENT_SEARCH_KEY = "recentSearchItemKey"
    }
}
