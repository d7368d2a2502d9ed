/*
 * Koin definition that builds a MigrateLocationsToSuggestionsInteractor from three repositories
 * resolved in the calling scope: location suggestions, suggestions and current-location
 * suggestions.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.interactor.suggestions.v2.MigrateLocationsToSuggestionsInteractor
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateLocationsToSuggestionsInteractorFactory :
    Function2<Scope, ParametersHolder, MigrateLocationsToSuggestionsInteractor> {

    override fun invoke(factory: Scope, holder: ParametersHolder): MigrateLocationsToSuggestionsInteractor {
        // The repositories are passed by position in the constructor's order, so reordering that
        // constructor requires reordering these lookups to match.
        return MigrateLocationsToSuggestionsInteractor(
            factory.get<LocationSuggestionRepository>(),
            factory.get<SuggestionRepository>(),
            factory.get<CurrentLocationSuggestionRepository>()
        )
    }
}
