/*
 * Wires FilterRulesRepository through DataModule from four scope lookups: two by type and two by
 * qualifier.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class FilterRulesRepositoryDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, FilterRulesRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterRulesRepository =
        module.provideFilterRulesRepository(
            scope.get(),
            scope.get(named("filterRuleLocalRepository")),
            scope.get(named("filter_rules_file_name")),
            scope.get(),
        )
}
