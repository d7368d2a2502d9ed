/*
 * Builds UserInterestRepository through DataModule from five scope lookups, and only the second
 * lookup is qualified.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class UserInterestRepositoryDefinition (private val module: DataModule) : Function2<Scope, ParametersHolder, UserInterestRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInterestRepository =
        module.provideUserInterestRepository(
            scope.get(),
            scope.get(named("localStoreFavoriteResponse")),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
