/*
 * Constructs GetFilterAppliedCountInteractor directly, without going through DataModule, from the
 * dependency registered as localStoreFilterParams.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.GetFilterAppliedCountInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetFilterAppliedCountInteractorDefinition : Function2<Scope, ParametersHolder, GetFilterAppliedCountInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFilterAppliedCountInteractor =
        GetFilterAppliedCountInteractor(
            scope.get(named("localStoreFilterParams")),
        )
}
