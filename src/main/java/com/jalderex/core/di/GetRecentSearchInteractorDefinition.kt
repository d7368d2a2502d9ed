/*
 * Turns DataModule's providesGetRecentSearchInteractor into a Koin definition, passing it one
 * dependency resolved by type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.GetRecentSearchInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetRecentSearchInteractorDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, GetRecentSearchInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRecentSearchInteractor =
        module.providesGetRecentSearchInteractor(
            scope.get(),
        )
}
