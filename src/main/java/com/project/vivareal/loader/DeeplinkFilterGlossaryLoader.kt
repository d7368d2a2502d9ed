/*
 * Starts loading the deeplink filter glossary as fire-and-forget work. The interactor runs in a
 * coroutine launched on the supplied scope with the provider's IO context, loadGlossary returns at
 * once, and any exception is recorded rather than reaching the caller. Cancelling the scope
 * cancels an unfinished load.
 */
package com.project.vivareal.loader

import com.jalderex.core.domain.interactor.filters.GetDeeplinkFilterTranslatorInteractor
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.ui.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeeplinkFilterGlossaryLoader(
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val getDeeplinkFilterTranslationInteractor: GetDeeplinkFilterTranslatorInteractor
) {

    fun loadGlossary() {
        coroutineScope.launch(coroutineContextProvider.io) {
            try {
                getDeeplinkFilterTranslationInteractor.execute(emptyMap(), true)
            } catch (ex: Exception) {
                // Failures are only recorded, not rethrown
                ErrorHandler.recordException(ex)
            }
        }
    }
}
