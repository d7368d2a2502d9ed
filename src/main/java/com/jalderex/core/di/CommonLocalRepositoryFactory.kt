/*
 * Koin factory function that asks DataModule for a CommonLocalRepository, passing a
 * SharedPreferences and a Context taken from the scope by type.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.CommonLocalRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CommonLocalRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> CommonLocalRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): CommonLocalRepository {
        // The SharedPreferences is the factory binding made by SharedPreferencesFactory, so it is
        // built again on each call.
        return module.provideCommonLocalRepository(
            sharedPreferences = scope.get(),
            context = scope.get()
        )
    }
}
