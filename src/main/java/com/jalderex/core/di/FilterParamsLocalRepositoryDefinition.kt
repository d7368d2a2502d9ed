/*
 * Supplies Koin with a LocalStoreRepository for FilterParams that is backed by a new
 * FilterParamStore.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.filter.FilterParamStore
import com.jalderex.core.domain.entity.filters.FilterParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterParamsLocalRepositoryDefinition : Function2<Scope, ParametersHolder, LocalStoreRepository<FilterParams>> {
    /**
     * Nothing is resolved from the scope, and each invocation constructs a fresh FilterParamStore.
     * Whether instances are shared depends on how this definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStoreRepository<FilterParams> =
        LocalStoreRepository<FilterParams>(FilterParamStore())
}
