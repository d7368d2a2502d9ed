/*
 * Builds the Glossary LocalStoreRepository through DataModule, feeding it the store registered
 * under the glossaryStore qualifier; GlossaryRepositoryFactory in turn looks up a local repository
 * under glossaryLocalRepository.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.glossary.Glossary
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class GlossaryLocalRepositoryFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, LocalStoreRepository<Glossary>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStoreRepository<Glossary> {
        return module.provideGlossaryLocalRepository(scope.get(named("glossaryStore")))
    }
}
