/*
 * Builds a SaveCurrentLocationSuggestionItemInteractor by constructor from the
 * CurrentLocationSuggestionRepository in the calling scope; as an object it holds no state, unlike
 * the class-based factories that carry a DataModule.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.SaveCurrentLocationSuggestionItemInteractor
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveCurrentLocationSuggestionItemInteractorFactory : Function2<Scope, ParametersHolder, SaveCurrentLocationSuggestionItemInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SaveCurrentLocationSuggestionItemInteractor {
        return SaveCurrentLocationSuggestionItemInteractor(
            scope.get<CurrentLocationSuggestionRepository>()
        )
    }
}
