/*
 * Koin definition that resolves the scope's unqualified Retrofit and passes it to
 * DataModule.provideAccountGoogleCloudRepository, which builds the returned repository.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.account.AccountGoogleCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class AccountGoogleCloudRepositoryFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, AccountGoogleCloudRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountGoogleCloudRepository {
        // No qualifier is used here, unlike the named Retrofit lookups elsewhere, and
        // parametersHolder is never read.
        val apiNavigation = scope.get<Retrofit>()
        return module.provideAccountGoogleCloudRepository(apiNavigation)
    }
}
