/*
 * Koin factory function, declared as an object, that constructs FacebookSocialRepositoryImpl
 * directly without DataModule. Its one dependency is resolved from the scope by type.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FacebookSocialRepositoryFactory : (Scope, ParametersHolder) -> FacebookSocialRepositoryImpl {
    override fun invoke(scope: Scope, it: ParametersHolder): FacebookSocialRepositoryImpl {
        return FacebookSocialRepositoryImpl(scope.get())
    }
}
