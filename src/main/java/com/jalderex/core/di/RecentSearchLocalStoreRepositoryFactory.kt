package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.data.datasource.local.suggestion.RecentSearchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RecentSearchLocalStoreRepositoryFactory: Function2<Scope, ParametersHolder, LocalStoreRepository<LocalStoreRepository<List<RecentSearchStore>>>> {

    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocalStoreRepository<LocalStoreRepository<List<RecentSearchStore>>> {
        // The declared type drives the generic resolution of scope.get; the definition named
        // "recentSuggestion" must produce a store matching this nested type.
        val suggestionsStores: Store<LocalStoreRepository<List<RecentSearchStore>>> =
            scope.get(qualifier = named("recentSuggestion"))
        return LocalStoreRepository(suggestionsStores)
    }
}
