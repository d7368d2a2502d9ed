/*
 * Builds the FavoriteResponse LocalStoreRepository through DataModule; its single argument comes
 * from a bare scope.get(), so its type is inferred only from the provider's parameter and no
 * qualifier is used.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserInterestLocalRepositoryFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, LocalStoreRepository<FavoriteResponse>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocalStoreRepository<FavoriteResponse> {
        return module.provideUserInterestLocalRepository(
            scope.get()
        )
    }
}
