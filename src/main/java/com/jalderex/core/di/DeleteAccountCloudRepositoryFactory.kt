/*
 * Creates the delete-account API client: Retrofit generates an implementation of the
 * DeleteAccountCloudRepository interface from the Retrofit bound under the retrofit_delete_account
 * name.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Factory of a DeleteAccountCloudRepository
 */
internal object DeleteAccountCloudRepositoryFactory :
    Function2<Scope, ParametersHolder, DeleteAccountCloudRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DeleteAccountCloudRepository {
        // This name must match the one the Retrofit was registered with, or Koin cannot resolve
        // it.
        val retrofit = scope.get<Retrofit>(qualifier = named("retrofit_delete_account"))
        return retrofit.create(DeleteAccountCloudRepository::class.java)
    }
}
