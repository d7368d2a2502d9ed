/*
 * Fetches mortgage rules in the background. loadRules launches the interactor on the supplied
 * scope with the IO context and returns immediately, so callers get no result or completion
 * signal. Exceptions are recorded instead of propagating, and cancelling the scope stops an
 * unfinished fetch.
 */
package com.project.vivareal.loader

import com.jalderex.core.domain.interactor.mortgage.GetMortgageRulesInteractor
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.ui.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MortgageRulesLoader(
    private val coroutineScope: CoroutineScope,
    private val getMortgageRulesInteractor: GetMortgageRulesInteractor,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    fun loadRules() {
        coroutineScope.launch(coroutineContextProvider.io) {
            try {
                getMortgageRulesInteractor.execute(true)
            } catch (ex: Exception) {
                // Failures are only recorded, not rethrown
                ErrorHandler.recordException(ex)
            }
        }
    }
}
