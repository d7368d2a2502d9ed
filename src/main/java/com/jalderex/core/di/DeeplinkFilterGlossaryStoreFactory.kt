/*
 * Koin definition for the deeplink filter glossary, a string-to-string map store produced solely
 * by DataModule.provideDeeplinkFilterGlossaryStore, without touching the scope or parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeeplinkFilterGlossaryStoreFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, Store<Map<String, String>>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Store<Map<String, String>> {
        return module.provideDeeplinkFilterGlossaryStore()
    }
}
