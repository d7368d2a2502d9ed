/*
 * Builds the interactor that clears recent searches by resolving SuggestionRepository from the
 * Koin scope and passing it to the constructor; being a stateless object, one instance serves
 * every resolution.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.suggestions.v2.ClearRecentSearchInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of a suggestions v2 ClearRecentSearchInteractor
 */
internal object ClearRecentSearchInteractorFactory : Function2<Scope, ParametersHolder, ClearRecentSearchInteractor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClearRecentSearchInteractor {
        val suggestionRepository = scope.get<SuggestionRepository>()
        return ClearRecentSearchInteractor(suggestionRepository)
    }
}
