/*
 * Koin factory that builds the account cloud repository through DataModule, passing it one
 * dependency resolved by type from the requesting scope and ignoring any parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.account.AccountCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory class to provide an instance of [AccountCloudRepository] through [DataModule.provideAccountCloudRepository]
 */
internal class AccountCloudRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> AccountCloudRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountCloudRepository {
        // The dependency type comes from the module method's parameter.
        return module.provideAccountCloudRepository(
            scope.get()
        )
    }

}
