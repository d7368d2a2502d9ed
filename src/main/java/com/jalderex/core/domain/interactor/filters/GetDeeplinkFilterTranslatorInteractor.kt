/*
 * Rewrites deeplink query parameters into generic keys and values. It loads a deeplink glossary
 * that renames keys and a general glossary that translates the value of each renamed key, both on
 * the io context.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetDeeplinkFilterTranslatorInteractor(
        private val deeplinkFilterRepository: DeeplinkFilterRepository,
        private val glossaryRepository: GlossaryRepository,
        private val contextProvider: AlfredContextProvider
) {

    suspend fun execute(urlQueryMap: Map<String, String>, forceUpdate: Boolean = false): Map<String, String> = withContext(contextProvider.io) {
        // Each async is awaited at once, so the two loads run in sequence, not in parallel.
        val deeplinkFilterGlossary = async {
            deeplinkFilterRepository.getDeeplinkFilterGlossary(forceUpdate)
        }.await()

        val glossary = async {
            glossaryRepository.getGlossary()
        }.await()

        // Keys found in the deeplink glossary are renamed and their values translated; others pass through unchanged
        urlQueryMap.mapNotNull { (queryKey, queryValue) ->
            val newQueryKey = deeplinkFilterGlossary[queryKey]
            // Example: if the deeplink glossary maps "a" to "x", query a=1 becomes x paired with
            // the translation of ("x", "1"), or with "1" if that translation is null.
            val newQueryValue = newQueryKey?.let {
                glossary.translateToGenericItemsKeys(it, queryValue)
            }

            (newQueryKey ?: queryKey) to (newQueryValue ?: queryValue)
        }.toMap()
    }
}
