/*
 * Exposes DataModule's filter rule cache Store as a Koin definition and takes no dependencies from
 * the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FilterRuleCacheStoreDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, Store<FilterRuleResponse>> {
    /**
     * The scope and parameters go unused. Whatever store provideFilterRuleCacheStore returns is
     * handed straight to Koin.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store<FilterRuleResponse> =
        module.provideFilterRuleCacheStore()
}
