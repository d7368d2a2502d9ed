/*
 * Koin factory function that builds an AccountLocalRepository through DataModule, taking its two
 * dependencies from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AccountLocalRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> AccountLocalRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): AccountLocalRepository {
        // Each scope.get() infers its type from its parameter, so the two calls fetch different
        // bindings.
        return module.provideAccountLocalRepository(
            scope.get(),
            scope.get()
        )
    }
}
