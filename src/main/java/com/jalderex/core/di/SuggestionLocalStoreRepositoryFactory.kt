/*
 * Builds the local repository for the list of filter Suggestion values by wrapping a Store
 * resolved from the scope. The call parameters are ignored.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.Suggestion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SuggestionLocalStoreRepositoryFactory: Function2<Scope, ParametersHolder, LocalStoreRepository<List<Suggestion>>> {

    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocalStoreRepository<List<Suggestion>> {
        // The "storeSuggestion" qualifier separates this Store from the recent-search Store. A
        // mismatch with the registered name fails only at runtime.
        val suggestionsStores: Store<List<Suggestion>> =
            scope.get(qualifier = named("storeSuggestion"))
        return LocalStoreRepository(suggestionsStores)
    }

}
