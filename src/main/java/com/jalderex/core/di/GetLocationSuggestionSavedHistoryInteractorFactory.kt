/*
 * Fetches the LocationSuggestionRepository from the calling scope and leaves building the
 * GetLocationSuggestionSavedHistoryInteractor to the DataModule passed in, so this class only does
 * the lookup and the module does the assembly.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetLocationSuggestionSavedHistoryInteractorFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, GetLocationSuggestionSavedHistoryInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetLocationSuggestionSavedHistoryInteractor {
        return module.provideGetLocationSuggestionSavedHistoryInteractor(
            scope.get<LocationSuggestionRepository>()
        )
    }
}
