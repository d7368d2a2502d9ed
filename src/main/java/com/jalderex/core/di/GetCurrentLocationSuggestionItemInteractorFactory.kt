/*
 * Builds a GetCurrentLocationSuggestionItemInteractor by constructor from the
 * CurrentLocationSuggestionRepository in the calling scope; the clear and save current-item
 * factories resolve the same repository type, so all three go through one registered definition.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.GetCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentLocationSuggestionItemInteractorFactory : Function2<Scope, ParametersHolder, GetCurrentLocationSuggestionItemInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetCurrentLocationSuggestionItemInteractor {
        return GetCurrentLocationSuggestionItemInteractor(
            scope.get<CurrentLocationSuggestionRepository>()
        )
    }
}
