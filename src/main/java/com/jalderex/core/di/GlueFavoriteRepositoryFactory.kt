/*
 * Obtains GlueFavoriteRepository from DataModule's provider, filling both arguments with
 * unqualified scope.get() calls. Each argument is therefore resolved purely by the parameter type
 * the provider declares.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GlueFavoriteRepositoryFactory(private val dataModule: DataModule): Function2<Scope, ParametersHolder, GlueFavoriteRepository> {

    override fun invoke(scope: Scope, it: ParametersHolder): GlueFavoriteRepository
    {
        return dataModule.provideGlueFavoriteRepository(scope.get(), scope.get())
    }
}
