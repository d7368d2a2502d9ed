/*
 * Koin definition for the amenities categories store; it reads nothing from the scope or
 * parameters and leaves creation entirely to DataModule.provideAmenitiesCategoriesStore.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.local.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmenitiesCategoriesStoreFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, Store<AmenitiesCategoriesResponse>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Store<AmenitiesCategoriesResponse> {
        // The provider is called again on each invoke.
        return module.provideAmenitiesCategoriesStore()
    }
}
