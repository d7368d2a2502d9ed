/*
 * Koin factory that builds the deeplink filter repository implementation from three scope lookups
 * and ignores any parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.filter.DeeplinkFilterRepositoryImpl
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DeeplinkFilterRepositoryFactory : (Scope, ParametersHolder) -> DeeplinkFilterRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeeplinkFilterRepository {
        // Only the middle argument is qualified, by name, so it resolves to the deeplink filter
        // glossary store. The other two resolve by type.
        return DeeplinkFilterRepositoryImpl(
            scope.get(),
            scope.get(named("localDeeplinkFilterGlossary")),
            scope.get()
        )
    }
}
