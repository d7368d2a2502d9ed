/*
 * Creates the FilterRulesService through DataModule, using the dependency registered under the
 * retrofit_filter_rules qualifier.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class FilterRulesServiceDefinition(private val module: DataModule) : Function2<Scope, ParametersHolder, FilterRulesService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterRulesService =
        module.provideFilterRulesService(
            scope.get(
                qualifier = named("retrofit_filter_rules"),
            ),
        )
}
