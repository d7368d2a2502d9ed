/*
 * Caches one AmenitiesCategoriesResponse on disk through Paper, under a single key inside its own
 * book, so read returns whatever the last non-null write stored.
 */
package com.jalderex.core.data.datasource.local.glossary

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.local.store.Store
import io.paperdb.Paper

class AmenitiesCategoriesStore : Store<AmenitiesCategoriesResponse> {

    override fun clearCache() {
        Paper.book(AMENITIES_CATEGORIES_BOOK).destroy()
    }

    override fun read(): AmenitiesCategoriesResponse? {
        return Paper.book(AMENITIES_CATEGORIES_BOOK).read(AMENITIES_CATEGORIES_BOOK_KEY, null)
    }

    /**
     * A null response is ignored and leaves any earlier cached value in place; only clearCache
     * removes it.
     */
    override fun write(response: AmenitiesCategoriesResponse?) {
        response?.let{
            Paper.book(AMENITIES_CATEGORIES_BOOK).write(AMENITIES_CATEGORIES_BOOK_KEY, it)
        }
    }

    companion object {
        const val AMENITIES_CATEGORIES_BOOK = "amenities_categories_book"
        const val AMENITIES_CATEGORIES_BOOK_KEY = "amenities_categories_book_key"
    }
}
