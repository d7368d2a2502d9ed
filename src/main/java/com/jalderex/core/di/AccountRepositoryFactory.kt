/*
 * Koin factory function that assembles the AccountRepository by handing DataModule five
 * dependencies resolved from the scope by type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.AccountRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AccountRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> AccountRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): AccountRepository {
        // The named arguments tie each scope.get() to its parameter type, so the plain, Google and
        // Facebook cloud sources resolve as separate bindings.
        return module.provideAccountRepository(
            accountCloudRepository = scope.get(),
            accountLocalRepository = scope.get(),
            accountGoogleCloudRepository = scope.get(),
            accountFacebookCloudRepository = scope.get(),
            client = scope.get()
        )
    }
}
