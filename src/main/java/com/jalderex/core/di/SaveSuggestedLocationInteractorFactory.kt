/*
 * Resolves the LocationSuggestionRepository from the calling scope and has DataModule build the
 * SaveSuggestedLocationInteractor, using the same repository that the clear, history and get
 * interactor factories rely on.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.SaveSuggestedLocationInteractor
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SaveSuggestedLocationInteractorFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, SaveSuggestedLocationInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveSuggestedLocationInteractor {
        return module.provideSaveSuggestedLocationInteractor(scope.get<LocationSuggestionRepository>())
    }
}
