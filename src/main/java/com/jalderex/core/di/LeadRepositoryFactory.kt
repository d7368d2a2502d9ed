/*
 * Koin factory function, declared as an object, that constructs LeadRepositoryImpl directly rather
 * than through DataModule. Its constructor argument is resolved from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.LeadRepositoryImpl
import com.jalderex.core.domain.repository.LeadRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LeadRepositoryFactory : (Scope, ParametersHolder) -> LeadRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): LeadRepository {
        return LeadRepositoryImpl(scope.get())
    }
}
