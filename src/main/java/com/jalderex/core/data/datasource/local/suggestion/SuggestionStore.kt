/*
 * Caches the Suggestion list whole in its own Paper book under one key; read gives null before the
 * first non-null write or after clearCache.
 */
package com.jalderex.core.data.datasource.local.suggestion

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.Suggestion
import io.paperdb.Paper

class SuggestionStore : Store<List<Suggestion>> {

    override fun clearCache() {
        Paper.book(SUGGESTION_BOOK).destroy()
    }

    override fun read(): List<Suggestion>? {
        return Paper.book(SUGGESTION_BOOK).read(SUGGESTION_LIST_KEY)
    }

    /**
     * Null input is a no-op, keeping the previous list.
     */
    override fun write(list: List<Suggestion>?) {
        list?.let {
            Paper.book(SUGGESTION_BOOK).write(SUGGESTION_LIST_KEY, it)
        }
    }

    companion object {
        const val SUGGESTION_BOOK = "suggestion_book"
        const val SUGGESTION_LIST_KEY = "suggestion_key"
    }
}
