/*
 * Holds a single FilterRuleResponse in the filterRules Paper book, overwritten by each non-null
 * write and removed by clearCache.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import io.paperdb.Paper

class FilterRuleStore : Store<FilterRuleResponse> {
    override fun clearCache() {
        // destroy deletes the whole book rather than one key, and BOOK_FILTER_RULES_KEY is the
        // only key this class writes to it.
        Paper.book(BOOK_FILTER_RULES).destroy()
    }

    override fun write(response: FilterRuleResponse?) {
        response?.let { Paper.book(BOOK_FILTER_RULES).write(BOOK_FILTER_RULES_KEY, it) }
    }

    override fun read(): FilterRuleResponse? {
        return Paper.book(BOOK_FILTER_RULES).read(
            BOOK_FILTER_RULES_KEY,
            null
        )
    }

    companion object {
        const val BOOK_FILTER_RULES = "filterRules"
        const val BOOK_FILTER_RULES_KEY = "filterRulesKey"
    }
}
