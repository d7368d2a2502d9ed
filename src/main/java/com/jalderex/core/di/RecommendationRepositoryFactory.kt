/*
 * Koin factory that builds the recommendation repository through DataModule from two scope
 * lookups, ignoring any parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.RecommendationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory class to provide an instance of [RecommendationRepository] through [DataModule.provideRecommendationRepository]
 */
internal class RecommendationRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> RecommendationRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RecommendationRepository {
        // The first argument is the binding named retrofit_glue, the same one the listing cloud
        // factory requests. The second resolves by type only.
        return module.provideRecommendationRepository(
            scope.get(qualifier = named("retrofit_glue")),
            scope.get()
        )
    }

}
