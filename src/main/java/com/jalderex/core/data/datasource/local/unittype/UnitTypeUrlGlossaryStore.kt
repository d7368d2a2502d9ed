/*
 * Persists a string-to-string map as one value in a Paper book; read gives null until a non-null
 * map is written.
 */
package com.jalderex.core.data.datasource.local.unittype

import com.jalderex.core.data.datasource.local.store.Store
import io.paperdb.Book
import io.paperdb.Paper

class UnitTypeUrlGlossaryStore : Store<Map<String, String>> {

    /**
     * The Book handle is created on first use and reused by every call afterwards.
     */
    private val glossaryBook: Book by lazy {
        Paper.book("unit_type_url_glossary_book")
    }

    override fun clearCache() {
        glossaryBook.destroy()
    }

    override fun read(): Map<String, String>? {
        return glossaryBook.read("unit_type_url_glossary_book_key", null)
    }

    override fun write(glossary: Map<String, String>?) {
        glossary?.let {
            glossaryBook.write("unit_type_url_glossary_book_key", it)
        }
    }
}
