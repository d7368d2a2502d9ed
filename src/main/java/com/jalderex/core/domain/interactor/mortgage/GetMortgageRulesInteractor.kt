/*
 * Loads mortgage rules from the repository on the provider's io context, passing forceUpdate
 * through unchanged.
 */
package com.jalderex.core.domain.interactor.mortgage

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.jalderex.core.domain.repository.mortgage.MortgageRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetMortgageRulesInteractor(
    private val repository: MortgageRepository,
    private val contextProvider: AlfredContextProvider
) {
    suspend fun execute(forceUpdate: Boolean = false): List<MortgageRule> = withContext(contextProvider.io) {
        // The async block is awaited immediately, so this behaves like a direct call inside the io
        // context.
        async { repository.getMortgageRules(forceUpdate) }.await()
    }
}
