/*
 * Creates the CurrentLocationSuggestionRepositoryImpl returned as
 * CurrentLocationSuggestionRepository, wiring in the definition registered under the
 * localStoreCurrentLocationSuggestionItem qualifier.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.CurrentLocationSuggestionRepositoryImpl
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CurrentLocationSuggestionRepositoryFactory : Function2<Scope, ParametersHolder, CurrentLocationSuggestionRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentLocationSuggestionRepository {
        // The qualifier string must match the registration name exactly, or Koin fails to resolve
        // the store when this runs.
        return CurrentLocationSuggestionRepositoryImpl(
            scope.get(named("localStoreCurrentLocationSuggestionItem"))
        )
    }
}
