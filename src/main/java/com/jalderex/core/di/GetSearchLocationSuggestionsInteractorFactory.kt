/*
 * Koin definition that builds a GetSearchLocationSuggestionsInteractor from the
 * SearchLocationSuggestionsRepository resolved in the calling scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchLocationSuggestionsInteractorFactory :
    Function2<Scope, ParametersHolder, GetSearchLocationSuggestionsInteractor> {

    override fun invoke(factory: Scope, holder: ParametersHolder): GetSearchLocationSuggestionsInteractor {
        // The parameter holder is ignored, so parameters supplied at injection have no effect on
        // the interactor.
        return GetSearchLocationSuggestionsInteractor(
            factory.get<SearchLocationSuggestionsRepository>()
        )
    }
}
