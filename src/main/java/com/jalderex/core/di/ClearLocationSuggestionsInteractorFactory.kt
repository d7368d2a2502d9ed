/*
 * Resolves the LocationSuggestionRepository from the calling scope and hands it to the DataModule
 * this factory was created with, which builds the ClearLocationSuggestionsInteractor; the
 * repository must be registered before the factory runs.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ClearLocationSuggestionsInteractorFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, ClearLocationSuggestionsInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ClearLocationSuggestionsInteractor {
        return module.provideClearLocationSuggestionsInteractor(
            scope.get<LocationSuggestionRepository>()
        )
    }
}
