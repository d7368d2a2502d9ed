/*
 * Builds the interactor that returns recently searched suggestions by injecting the
 * SuggestionRepository resolved from the scope. The clear-recent-search and delete-suggestion
 * factories resolve the same repository type, so all three interactors work through it.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of a suggestions v2 GetRecentSearchedSuggestionsInteractor
 */
internal object GetRecentSearchedSuggestionsInteractorFactory :
    Function2<Scope, ParametersHolder, GetRecentSearchedSuggestionsInteractor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetRecentSearchedSuggestionsInteractor {
        val suggestionRepository = scope.get<SuggestionRepository>()
        return GetRecentSearchedSuggestionsInteractor(suggestionRepository)
    }
}
