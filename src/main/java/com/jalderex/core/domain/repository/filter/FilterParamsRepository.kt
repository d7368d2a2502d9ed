/*
 * loadFilterParams is nullable, so callers need a fallback for when it returns nothing.
 */
package com.jalderex.core.domain.repository.filter

import com.jalderex.core.domain.entity.filters.FilterParams

/**
 * The search filters in use, kept between screens and launches.
 */
interface FilterParamsRepository {
    fun saveFilterParams(filterParams: FilterParams)

    fun loadFilterParams(): FilterParams?
}
