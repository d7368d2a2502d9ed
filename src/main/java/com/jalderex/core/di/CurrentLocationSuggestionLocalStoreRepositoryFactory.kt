package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory object to provide a new [LocalStoreRepository] of [LocationSuggestionItem] backed by the current location suggestion store
 */
internal object CurrentLocationSuggestionLocalStoreRepositoryFactory: (Scope, ParametersHolder) -> LocalStoreRepository<LocationSuggestionItem> {

    /**
     * Builds the repository directly rather than through the module, backed by the store
     * registered under this qualifier, holding one item rather than a list.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStoreRepository<LocationSuggestionItem> {
        return LocalStoreRepository(
            scope.get(qualifier = named("storeCurrentLocationSuggestion"))
        )
    }
}
