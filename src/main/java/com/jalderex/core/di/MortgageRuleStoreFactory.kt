/*
 * Koin definition for the store holding the list of MortgageRule entries; creation is left to
 * DataModule.provideMortgageRuleStore, and the scope and parameters are unused.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MortgageRuleStoreFactory(private val module: DataModule) : Function2<Scope, ParametersHolder, Store<List<MortgageRule>>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Store<List<MortgageRule>> {
        return module.provideMortgageRuleStore()
    }
}
