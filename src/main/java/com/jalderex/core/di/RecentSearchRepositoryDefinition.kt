/*
 * Creates RecentSearchRepository through DataModule, feeding it the dependency registered as
 * localStoreRecentSearch.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class RecentSearchRepositoryDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, RecentSearchRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentSearchRepository =
        module.providesRecentSearchRepository(
            scope.get(
                qualifier = named("localStoreRecentSearch"),
            ),
        )
}
