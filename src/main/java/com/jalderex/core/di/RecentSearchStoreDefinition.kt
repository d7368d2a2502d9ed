/*
 * Hands Koin the Store of recent search item lists that DataModule creates, with no dependencies
 * taken from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RecentSearchStoreDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, Store<List<RecentSearchItem>>> {
    /**
     * Neither the scope nor the parameters are read. Each invocation returns whatever
     * providesStoreRecentSearch yields.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store<List<RecentSearchItem>> =
        module.providesStoreRecentSearch()
}
