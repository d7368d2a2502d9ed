/*
 * Builds the local repository for amenities category responses by taking the Store bound under the
 * "amenitiesCategories" qualifier and wrapping it. The object has the Scope-plus-parameters shape
 * of a Koin definition, and it ignores the parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AmenitiesCategoriesLocalStoreRepositoryFactory : Function2<Scope, ParametersHolder, LocalStoreRepository<AmenitiesCategoriesResponse>> {

    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocalStoreRepository<AmenitiesCategoriesResponse> {
        // The lookup goes by qualifier name and declared type, so both must match how the Store
        // was registered. Koin throws when no definition matches.
        val store: Store<AmenitiesCategoriesResponse> =
            scope.get(qualifier = named("amenitiesCategories"))
        return LocalStoreRepository(store)
    }
}
