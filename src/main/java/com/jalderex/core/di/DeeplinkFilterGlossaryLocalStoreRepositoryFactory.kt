/*
 * Exposes the deep-link filter glossary, a String-to-String map, through a LocalStoreRepository
 * built around a Store taken from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DeeplinkFilterGlossaryLocalStoreRepositoryFactory :
    Function2<Scope, ParametersHolder, LocalStoreRepository<Map<String, String>>> {

    override fun invoke(scope: Scope, it: ParametersHolder): LocalStoreRepository<Map<String, String>> {
        // The map Store is selected only by the "deeplinkFilterGlossary" qualifier. Any other
        // Store<Map<String, String>> in the graph is kept apart from this one by that name alone.
        val store: Store<Map<String, String>> =
            scope.get(qualifier = named("deeplinkFilterGlossary"))
        return LocalStoreRepository(store)
    }
}
