/*
 * Builds the interactor for deleting a suggestion. Its only dependency, SuggestionRepository,
 * comes from the Koin scope, and SuggestionRepositoryFactory builds that type from two named local
 * stores.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.suggestions.v2.DeleteSuggestionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of a suggestions v2 DeleteSuggestionInteractor
 */
internal object DeleteSuggestionInteractorFactory : Function2<Scope, ParametersHolder, DeleteSuggestionInteractor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeleteSuggestionInteractor {
        val suggestionRepository = scope.get<SuggestionRepository>()
        return DeleteSuggestionInteractor(suggestionRepository)
    }
}
