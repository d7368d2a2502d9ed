/*
 * Creates the GlossaryService through DataModule from the Retrofit instance registered under
 * retrofit_glossary, kept apart from the retrofit_glue instance that the location suggestion cloud
 * factories use.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class GlossaryServiceFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, GlossaryService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlossaryService {
        return module.provideGlossaryService(scope.get<Retrofit>(named("retrofit_glossary")))
    }
}
