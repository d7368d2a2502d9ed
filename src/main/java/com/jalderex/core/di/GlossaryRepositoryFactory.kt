/*
 * Assembles the GlossaryRepository through DataModule from two scope lookups, the GlossaryService
 * by type and the local repository by the glossaryLocalRepository qualifier, so both must be
 * registered before this runs.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class GlossaryRepositoryFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, GlossaryRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlossaryRepository {
        return module.provideGlossaryRepository(scope.get<GlossaryService>(), scope.get(named("glossaryLocalRepository")))
    }
}
