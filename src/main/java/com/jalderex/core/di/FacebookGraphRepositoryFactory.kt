/*
 * Koin factory function that delegates to DataModule.provideFacebookGraphRepository. The scope and
 * parameters go unused because that provider takes no arguments.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.FacebookGraphRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FacebookGraphRepositoryFactory(
    private val module: DataModule
) : (Scope, ParametersHolder) -> FacebookGraphRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): FacebookGraphRepository {
        return module.provideFacebookGraphRepository()
    }
}
