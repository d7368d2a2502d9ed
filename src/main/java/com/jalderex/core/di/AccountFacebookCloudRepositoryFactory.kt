/*
 * Koin definition that builds an AccountFacebookCloudRepository by passing the scope's Retrofit
 * instance to the DataModule's provider method.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.account.AccountFacebookCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class AccountFacebookCloudRepositoryFactory(private val module: DataModule) :
    Function2<Scope, ParametersHolder, AccountFacebookCloudRepository> {

    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): AccountFacebookCloudRepository {
        // Koin throws at call time if this scope has no Retrofit definition; the parameter holder
        // is never read.
        val cloudAPI = factory.get<Retrofit>()

        return module.provideAccountFacebookCloudRepository(cloudAPI)
    }
}
