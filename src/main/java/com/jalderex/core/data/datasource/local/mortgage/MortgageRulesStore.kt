/*
 * Persists the MortgageRule list as one value in a dedicated Paper book, so the whole list is read
 * or replaced at once.
 */
package com.jalderex.core.data.datasource.local.mortgage

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import io.paperdb.Paper

class MortgageRulesStore : Store<List<MortgageRule>> {

    override fun clearCache() {
        Paper.book(MORTGAGE_RULES_BOOK).destroy()
    }

    override fun read(): List<MortgageRule>? {
        return Paper.book(MORTGAGE_RULES_BOOK).read(MORTGAGE_RULES_BOOK_KEY, null)
    }

    /**
     * Passing null skips the write; an empty list is still stored and later read back as empty,
     * not null.
     */
    override fun write(list: List<MortgageRule>?) {
        list?.let {
            Paper.book(MORTGAGE_RULES_BOOK).write(MORTGAGE_RULES_BOOK_KEY, it)
        }
    }

    companion object {
        const val MORTGAGE_RULES_BOOK = "mortgage_rules_book"
        const val MORTGAGE_RULES_BOOK_KEY = "mortgage_rules_book_key"
    }
}
