/*
 * Koin factory object that builds a Google social repository implementation.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.GoogleSocialRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory object to provide a new instance of [GoogleSocialRepositoryImpl]
 */
internal object GoogleSocialRepositoryFactory : (Scope, ParametersHolder) -> GoogleSocialRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleSocialRepositoryImpl {
        // This takes no dependencies, and each invocation returns a new instance.
        return GoogleSocialRepositoryImpl()
    }
}
