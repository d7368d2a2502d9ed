/*
 * Stores a single FilterParams value in a local store and reads it back. Each save replaces the
 * previous value, and load gives null while the store holds nothing.
 */
package com.jalderex.core.data.repository.filter

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.repository.filter.FilterParamsRepository

class FilterParamsRepositoryImpl(
    private val local: LocalStoreRepository<FilterParams>
) : FilterParamsRepository {

    override fun saveFilterParams(filterParams: FilterParams) = local.setResponse(filterParams)

    override fun loadFilterParams(): FilterParams? = local.getResponse()
}
