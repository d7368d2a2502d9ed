/*
 * Koin factory function that turns the CommonLocalRepository resolved from the scope into a
 * CommonRepository via DataModule.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.CommonRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CommonRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> CommonRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): CommonRepository {
        return module.provideCommonRepository(scope.get())
    }
}
