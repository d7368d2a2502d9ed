/*
 * Koin factory that builds the mortgage repository implementation from the scope, ignoring any
 * parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.repository.mortgage.MortgageRepositoryImpl
import com.jalderex.core.domain.repository.mortgage.MortgageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MortgageRepositoryFactory : (Scope, ParametersHolder) -> MortgageRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MortgageRepository {
        // The first argument is resolved by type. The second is the store named
        // localStoreMortgageRules, and a missing definition throws.
        return MortgageRepositoryImpl(
            scope.get(),
            scope.get(named("localStoreMortgageRules"))
        )
    }
}
