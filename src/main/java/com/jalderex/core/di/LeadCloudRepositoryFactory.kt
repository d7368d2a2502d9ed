/*
 * Koin factory function that builds the LeadCloudRepository through DataModule, passing a Retrofit
 * fetched by a fixed string qualifier.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class LeadCloudRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> LeadCloudRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): LeadCloudRepository {
        // The qualifier is a literal, so resolution succeeds only if a Retrofit is bound under
        // exactly this name.
        return module.provideLeadCloudRepository(
            scope.get(named("retrofit_aldo"))
        )
    }
}
