/*
 * Caches one LocationSuggestionItem in its own Paper book, separate from the list kept by
 * LocationSuggestionItemStore, so clearing one does not touch the other.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import io.paperdb.Paper

class CurrentLocationSuggestionItemStore : Store<LocationSuggestionItem> {
    override fun clearCache() {
        Paper.book(BOOK_CURRENT_LOCATION_SUGGESTION_ITEM).destroy()
    }

    /**
     * Null input is skipped and leaves the earlier item in place; a non-null item overwrites
     * whatever was stored under the key.
     */
    override fun write(response: LocationSuggestionItem?) {
        response?.let {
            Paper.book(BOOK_CURRENT_LOCATION_SUGGESTION_ITEM)
                .write(
                    BOOK_CURRENT_LOCATION_SUGGESTION_KEY,
                    it
                )
        }
    }

    /**
     * Returns null when nothing has been written since the last clearCache.
     */
    override fun read(): LocationSuggestionItem? {
        return Paper.book(BOOK_CURRENT_LOCATION_SUGGESTION_ITEM)
            .read(BOOK_CURRENT_LOCATION_SUGGESTION_KEY)
    }

    companion object {
        const val BOOK_CURRENT_LOCATION_SUGGESTION_ITEM = "currentLocationSuggestionItem"
        const val BOOK_CURRENT_LOCATION_SUGGESTION_KEY = "currentLocationSuggestionItemKey"
    }
}
