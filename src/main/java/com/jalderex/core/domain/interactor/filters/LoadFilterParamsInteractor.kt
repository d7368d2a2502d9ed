/*
 * Reads the saved FilterParams from FilterParamsRepository; a null result passes through, so
 * callers must handle it.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.repository.filter.FilterParamsRepository

/**
 * The filters last saved, or null before any search.
 */
class LoadFilterParamsInteractor(private val repository: FilterParamsRepository) {
    fun execute(): FilterParams? = repository.loadFilterParams()
}
