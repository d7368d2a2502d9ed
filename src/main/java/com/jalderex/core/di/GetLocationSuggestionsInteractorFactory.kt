/*
 * Resolves two dependencies, the LocationSuggestionRepository and the GlossaryRepository, from the
 * calling scope and passes them to DataModule to build the GetLocationSuggestionsInteractor.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetLocationSuggestionsInteractorFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, GetLocationSuggestionsInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLocationSuggestionsInteractor {
        // Both are looked up by type with no qualifier, so each needs an unqualified definition of
        // its type in the scope.
        return module.provideGetLocationSuggestionsInteractor(
            scope.get<LocationSuggestionRepository>(), scope.get<GlossaryRepository>()
        )
    }
}
