/*
 * Builds GetFilterParamsFromUrlInteractor by resolving all six of its constructor arguments from
 * the Koin scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFilterParamsFromUrlInteractorDefinition : Function2<Scope, ParametersHolder, GetFilterParamsFromUrlInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFilterParamsFromUrlInteractor =
        GetFilterParamsFromUrlInteractor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
