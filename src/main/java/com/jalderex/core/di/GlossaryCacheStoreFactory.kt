/*
 * Supplies the Glossary Store by calling DataModule.provideGlossaryCacheStore; it resolves nothing
 * from the scope, so it does not depend on any other registration.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.glossary.Glossary
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GlossaryCacheStoreFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, Store<Glossary>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store<Glossary> {
        return module.provideGlossaryCacheStore()
    }
}
