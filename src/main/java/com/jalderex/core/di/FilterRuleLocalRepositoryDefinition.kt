/*
 * Builds the local repository for filter rule responses by handing DataModule a Store that is
 * looked up in the Koin scope under a qualifier.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class FilterRuleLocalRepositoryDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, LocalStoreRepository<FilterRuleResponse>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStoreRepository<FilterRuleResponse> =
        module.provideFilterRuleLocalRepository(
            scope.get(
                qualifier = named("filterRuleStore"),
            ),
        )
}
