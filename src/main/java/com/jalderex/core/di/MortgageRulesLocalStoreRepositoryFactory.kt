/*
 * Builds the local repository holding the list of mortgage rules by wrapping the Store found in
 * the scope. The call parameters are ignored.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MortgageRulesLocalStoreRepositoryFactory: Function2<Scope, ParametersHolder, LocalStoreRepository<List<MortgageRule>>> {

    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocalStoreRepository<List<MortgageRule>> {
        // The qualifier "mortgageRules" picks the Store. Renaming it on either the registration
        // side or here breaks resolution with a Koin error when the repository is first requested.
        val stores: Store<List<MortgageRule>> =
            scope.get(qualifier = named("mortgageRules"))
        return LocalStoreRepository(stores)
    }
}
