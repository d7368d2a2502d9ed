/*
 * Keeps a single Glossary in its own Paper book under one key; write replaces the stored value,
 * and read returns null until a glossary has been written.
 */
package com.jalderex.core.data.datasource.local.glossary

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.glossary.Glossary
import io.paperdb.Paper

class GlossaryStore : Store<Glossary> {

    /**
     * Destroys the whole book, not only the one key.
     */
    override fun clearCache() {
        Paper.book(BOOK_GLOSSARY).destroy()
    }

    override fun read(): Glossary? {
        return Paper.book(BOOK_GLOSSARY).read(BOOK_GLOSSARY_KEY, null)
    }

    override fun write(glossary: Glossary?) {
        glossary?.let{
            Paper.book(BOOK_GLOSSARY).write(BOOK_GLOSSARY_KEY, it)
        }
    }

    companion object {
        const val BOOK_GLOSSARY = "glossary"
        const val BOOK_GLOSSARY_KEY = "glossaryKey"
    }
}
