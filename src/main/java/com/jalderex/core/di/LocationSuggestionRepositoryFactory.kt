/*
 * Assembles the LocationSuggestionRepository through DataModule from three scope lookups: the
 * cloud repository, the Client, and the local store qualified as localStoreLocationSuggestionItem.
 * The clear, saved-history, get and save suggestion interactor factories all resolve this result.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class LocationSuggestionRepositoryFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, LocationSuggestionRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationSuggestionRepository {
        return module.provideLocationSuggestionRepository(
            scope.get<LocationSuggestionCloudRepository>(),
            scope.get<Client>(),
            scope.get(named("localStoreLocationSuggestionItem"))
        )
    }
}
