/*
 * Persists one list of contacted listings in its own Paper book under a single key, implementing
 * Store's clear, read and write.
 */
package com.jalderex.core.data.datasource.local.advertiser

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.ContactedListing
import io.paperdb.Paper

class ContactedListingStore : Store<List<ContactedListing>> {
    override fun clearCache() {
        Paper.book(BOOK_CONTACTED_LISTING).destroy()
    }

    override fun read(): List<ContactedListing>? {
        return Paper.book(BOOK_CONTACTED_LISTING).read(BOOK_CONTACTED_LISTING_KEY)
    }

    /**
     * A null list is ignored, so the previously stored list stays and only clearCache removes it;
     * each non-null write replaces the whole list.
     */
    override fun write(response: List<ContactedListing>?) {
        response?.let {
            Paper.book(BOOK_CONTACTED_LISTING).write(
                BOOK_CONTACTED_LISTING_KEY,
                it
            )
        }
    }

    companion object {
        const val BOOK_CONTACTED_LISTING = "contactedListing"
        const val BOOK_CONTACTED_LISTING_KEY = "contactedListingKey"
    }
}
