package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory class to provide an instance of [Store] with a list of [LocationSuggestionItem] through [DataModule.provideLocationSuggestionItemStore]
 */
internal class LocationSuggestionStoreFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> Store<List<LocationSuggestionItem>> {

    /**
     * Nothing is resolved from the scope here; the module alone decides how the list store is
     * created, and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store<List<LocationSuggestionItem>> =
        module.provideLocationSuggestionItemStore()

}
