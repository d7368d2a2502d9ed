/*
 * Caches a list of LocationSuggestionItem as one value in its own Paper book, so the whole list is
 * read and written at once.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import io.paperdb.Paper

class LocationSuggestionItemStore : Store<List<LocationSuggestionItem>> {
    override fun clearCache() {
        Paper.book(BOOK_LOCATION_SUGGESTION_ITEM).destroy()
    }

    /**
     * The element type comes from the declared return type; a missing key yields null, not an
     * empty list.
     */
    override fun read(): List<LocationSuggestionItem>? {
        return Paper.book(BOOK_LOCATION_SUGGESTION_ITEM).read(BOOK_LOCATION_SUGGESTION_KEY)
    }

    /**
     * Null leaves the stored list unchanged.
     */
    override fun write(response: List<LocationSuggestionItem>?) {
        response?.let {
            Paper.book(BOOK_LOCATION_SUGGESTION_ITEM).write(
                BOOK_LOCATION_SUGGESTION_KEY,
                it
            )
        }
    }

    companion object {
        const val BOOK_LOCATION_SUGGESTION_ITEM = "locationSuggestionItem"
        const val BOOK_LOCATION_SUGGESTION_KEY = "locationSuggestionItemKey"
    }
}
