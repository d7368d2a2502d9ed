/*
 * Builds a ClearCurrentLocationSuggestionItemInteractor for Koin by resolving the
 * CurrentLocationSuggestionRepository from the calling scope, so that repository must be
 * registered there before this factory runs.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.ClearCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearCurrentLocationSuggestionItemInteractorFactory : Function2<Scope, ParametersHolder, ClearCurrentLocationSuggestionItemInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ClearCurrentLocationSuggestionItemInteractor {
        // Built directly by its constructor rather than through DataModule, so this object needs
        // no module instance.
        return ClearCurrentLocationSuggestionItemInteractor(
            scope.get<CurrentLocationSuggestionRepository>()
        )
    }
}
