/*
 * Exposes the unit-type URL glossary, a String-to-String map, through a LocalStoreRepository
 * wrapped around a Store from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UnitTypeUrlGlossaryLocalStoreRepositoryFactory :
    Function2<Scope, ParametersHolder, LocalStoreRepository<Map<String, String>>> {

    override fun invoke(scope: Scope, it: ParametersHolder): LocalStoreRepository<Map<String, String>> {
        // This Store shares its type with the deep-link glossary Store, so the qualifier
        // "unitTypeUrlGlossary" is the only thing choosing between them.
        val store: Store<Map<String, String>> =
            scope.get(qualifier = named("unitTypeUrlGlossary"))
        return LocalStoreRepository(store)
    }
}
