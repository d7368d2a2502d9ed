/*
 * Koin factory object that hands out a new current-location suggestion item store, typed as a
 * Store of single LocationSuggestionItem values.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.filter.CurrentLocationSuggestionItemStore
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory object to provide a new [CurrentLocationSuggestionItemStore] as a [Store] with type [LocationSuggestionItem]
 */
internal object CurrentLocationSuggestionItemStoreFactory : (Scope, ParametersHolder) -> Store<LocationSuggestionItem> {

    /**
     * No scope lookups happen here. Each call builds a fresh instance, so nothing held in one
     * store is shared with another unless Koin caches the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store<LocationSuggestionItem> =
        CurrentLocationSuggestionItemStore()

}
