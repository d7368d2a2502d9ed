/*
 * Saves the current FilterParams in a dedicated Paper book and gives them back on read, or null
 * when none are stored.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.FilterParams
import io.paperdb.Paper

class FilterParamStore : Store<FilterParams> {
    override fun clearCache() {
        Paper.book(BOOK_FILTER_PARAMS).destroy()
    }

    /**
     * Skips null, so passing null cannot reset the params; in this class only clearCache removes
     * them.
     */
    override fun write(response: FilterParams?) {
        response?.let { Paper.book(BOOK_FILTER_PARAMS).write(BOOK_FILTER_PARAMS_KEY, it) }
    }

    override fun read(): FilterParams? {
        return Paper.book(BOOK_FILTER_PARAMS).read(BOOK_FILTER_PARAMS_KEY, null)
    }

    companion object {
        const val BOOK_FILTER_PARAMS = "filterParams"
        const val BOOK_FILTER_PARAMS_KEY = "filterParamsKey"
    }
}
