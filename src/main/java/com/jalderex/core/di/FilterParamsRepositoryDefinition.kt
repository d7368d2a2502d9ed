/*
 * Adapts DataModule's provideFilterParamsRepository method into a Koin definition function.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The module is held so that invoke can delegate to it. Neither the scope nor the parameters are
 * consulted.
 */
internal class FilterParamsRepositoryDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, FilterParamsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterParamsRepository =
        module.provideFilterParamsRepository()
}
