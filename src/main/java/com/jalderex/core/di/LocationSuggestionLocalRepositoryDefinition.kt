/*
 * Provides the local store repository holding lists of LocationSuggestionItem, which DataModule
 * builds around a Store fetched under a qualifier.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class LocationSuggestionLocalRepositoryDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, LocalStoreRepository<List<LocationSuggestionItem>>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStoreRepository<List<LocationSuggestionItem>> =
        module.providesLocationSuggestionLocalStoreRepository(
            scope.get(
                qualifier = named("storeLocationSuggestion"),
            ),
        )
}
