package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory class to provide an instance of [Store] with type [FavoriteResponse] through [DataModule.provideFavoriteCacheStore]
 */
internal class FavoriteCacheStoreFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> Store<FavoriteResponse> {

    /**
     * Scope and parameters are unused; the module builds the store without any resolved
     * dependency, so lifetime depends on the registration kind chosen.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store<FavoriteResponse> =
        module.provideFavoriteCacheStore()

}
