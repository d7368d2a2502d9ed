/*
 * Koin factory that builds a local store repository over lists of location suggestions through
 * DataModule, ignoring any parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory class to provide an instance of [LocalStoreRepository] of [LocationSuggestionItem] through [DataModule.providesLocationSuggestionLocalStoreRepository]
 */
internal class LocationSuggestionLocalStoreRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> LocalStoreRepository<List<LocationSuggestionItem>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStoreRepository<List<LocationSuggestionItem>> {
        // The storeLocationSuggestion qualifier must resolve to a store of lists. The sibling
        // current-location factory uses storeCurrentLocationSuggestion instead, which holds single
        // items. Mixing up these names would resolve the wrong store.
        return module.providesLocationSuggestionLocalStoreRepository(
            scope.get(qualifier = named("storeLocationSuggestion"))
        )
    }
}
