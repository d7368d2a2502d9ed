/*
 * Koin definition that builds a GetSavedSuggestionsInteractor around the SuggestionRepository
 * resolved from the calling scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSavedSuggestionsInteractorFactory : Function2<Scope, ParametersHolder, GetSavedSuggestionsInteractor> {

    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): GetSavedSuggestionsInteractor {
        // The repository is looked up by KClass rather than a reified type, which resolves the
        // same definition.
        return GetSavedSuggestionsInteractor(
            factory.get(SuggestionRepository::class)
        )
    }
}
