/*
 * Stores the given FilterParams through FilterParamsRepository, whose loadFilterParams is what
 * LoadFilterParamsInteractor calls.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.repository.filter.FilterParamsRepository

class SaveFilterParamsInteractor(private val repository: FilterParamsRepository) {
    fun execute(filterParams: FilterParams) = repository.saveFilterParams(filterParams)
}
