/*
 * Koin definition that builds a SaveSuggestionInteractor around the SuggestionRepository resolved
 * from the calling scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSuggestionInteractorFactory : Function2<Scope, ParametersHolder, SaveSuggestionInteractor> {

    override fun invoke(factory: Scope, holder: ParametersHolder): SaveSuggestionInteractor {
        // The holder argument is unused; only the repository lookup matters.
        return SaveSuggestionInteractor(
            factory.get<SuggestionRepository>()
        )
    }
}
