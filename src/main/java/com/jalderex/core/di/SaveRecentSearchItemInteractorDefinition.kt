/*
 * Adapts DataModule's providesSaveRecentSearchItemInteractor into a Koin definition, resolving its
 * one argument by type from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.SaveRecentSearchItemInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SaveRecentSearchItemInteractorDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, SaveRecentSearchItemInteractor> {
    /**
     * Parameters passed at injection time are ignored, so callers cannot supply the dependency
     * themselves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveRecentSearchItemInteractor =
        module.providesSaveRecentSearchItemInteractor(
            scope.get(),
        )
}
