/*
 * Wraps the recent-search Store in a LocalStoreRepository so the list of RecentSearch entries is
 * accessed through the common local repository type. Resolution parameters are unused.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.RecentSearch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RecentSearchLocalStoreRepositoryFactory: Function2<Scope, ParametersHolder, LocalStoreRepository<List<RecentSearch>>> {

    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocalStoreRepository<List<RecentSearch>> {
        // The Store is taken by the "recentSuggestion" qualifier, which is a separate name from
        // the "storeSuggestion" one used for plain suggestions, so the two lists stay apart.
        val suggestionsStores: Store<List<RecentSearch>> =
            scope.get(qualifier = named("recentSuggestion"))
        return LocalStoreRepository(suggestionsStores)
    }
}
