/*
 * Koin factory that builds the amenities categories repository implementation directly from two
 * scope lookups and ignores any parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.AmenitiesCategoriesRepositoryImpl
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AmenitiesCategoriesRepositoryFactory : (Scope, ParametersHolder) -> AmenitiesCategoriesRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AmenitiesCategoriesRepository {
        // The second argument is picked by name because other bindings may share its type. A
        // missing definition makes Koin throw here.
        return AmenitiesCategoriesRepositoryImpl(
            scope.get(),
            scope.get(named("localStoreAmenitiesCategories"))
        )
    }
}
