/*
 * Builds a ClearRecentSearchesInteractor for Koin, resolving its single constructor argument from
 * the scope by its inferred type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.ClearRecentSearchesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearRecentSearchesInteractorDefinition : Function2<Scope, ParametersHolder, ClearRecentSearchesInteractor> {
    /**
     * The parameters holder is ignored on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearRecentSearchesInteractor =
        ClearRecentSearchesInteractor(
            scope.get(),
        )
}
