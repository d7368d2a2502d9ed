/*
 * Koin definition that builds a SaveLocalSuggestionInteractor around the SuggestionRepository
 * resolved from the calling scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.suggestions.v2.SaveLocalSuggestionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLocalSuggestionInteractorFactory : Function2<Scope, ParametersHolder, SaveLocalSuggestionInteractor> {

    override fun invoke(factory: Scope, holder: ParametersHolder): SaveLocalSuggestionInteractor {
        // Scope and holder arguments beyond the repository lookup are unused.
        return SaveLocalSuggestionInteractor(
            factory.get<SuggestionRepository>()
        )
    }
}
