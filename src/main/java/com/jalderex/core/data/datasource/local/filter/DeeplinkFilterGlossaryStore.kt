/*
 * Stores a string-to-string map in a Paper book that is looked up once, kept in a lazy property
 * and reused by every call.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import io.paperdb.Book
import io.paperdb.Paper

private const val BOOK = "deeplink_filter_glossary_book"
private const val BOOK_KEY = "deeplink_filter_glossary_book_key"

class DeeplinkFilterGlossaryStore : Store<Map<String, String>> {

    private val glossaryBook: Book by lazy {
        Paper.book(BOOK)
    }

    override fun clearCache() {
        glossaryBook.destroy()
    }

    override fun read(): Map<String, String>? {
        return glossaryBook.read(BOOK_KEY, null)
    }

    /**
     * A null map writes nothing, so the old map survives.
     */
    override fun write(response: Map<String, String>?) {
        response?.let { glossaryBook.write(BOOK_KEY, it) }
    }
}
