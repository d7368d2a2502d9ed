/*
 * Wraps the delete-account cloud client in DeleteAccountRepositoryImpl and exposes it through the
 * domain DeleteAccountRepository interface. It needs DeleteAccountCloudRepository to be resolvable
 * in the same scope; that is the type DeleteAccountCloudRepositoryFactory produces from its named
 * Retrofit.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.deleteaccount.DeleteAccountCloudRepository
import com.jalderex.core.data.repository.deleteaccount.DeleteAccountRepositoryImpl
import com.jalderex.core.domain.repository.deleteaccount.DeleteAccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of a DeleteAccountRepository
 */
internal object DeleteAccountRepositoryFactory :
    Function2<Scope, ParametersHolder, DeleteAccountRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DeleteAccountRepository {
        val deleteAccountCloudRepository = scope.get<DeleteAccountCloudRepository>()
        return DeleteAccountRepositoryImpl(
            deleteAccountCloudRepository
        )
    }
}
