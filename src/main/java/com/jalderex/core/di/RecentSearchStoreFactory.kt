/*
 * Supplies a Store of recent searches by constructing a new RecentSearchStore each time it is
 * invoked. It reads nothing from the scope or the parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.datasource.local.suggestion.RecentSearchStore
import com.jalderex.core.domain.entity.suggestion.RecentSearch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecentSearchStoreFactory: Function2<Scope, ParametersHolder, Store<List<RecentSearch>>> {

    override fun invoke(scope: Scope, it: ParametersHolder): Store<List<RecentSearch>>
        = RecentSearchStore()
}
