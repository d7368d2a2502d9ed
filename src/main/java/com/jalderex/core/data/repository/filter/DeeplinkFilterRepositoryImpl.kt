/*
 * Supplies the deeplink filter key map, read from the glossary file in public storage and cached
 * in a local store. The suspend getter runs on the provider's io context and goes to the network
 * only when the store is empty or an update is forced. cachedDeeplinkFilterGlossary reads the
 * store alone and is empty before the first fetch.
 */
package com.jalderex.core.data.repository.filter

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import kotlinx.coroutines.withContext

/**
 * The URL-key glossary from public storage, kept in its store.
 */
class DeeplinkFilterRepositoryImpl(
    private val cloud: FirebasePublicStorageServices,
    private val local: LocalStoreRepository<Map<String, String>>,
    private val contextProvider: AlfredContextProvider
) : DeeplinkFilterRepository {

    override val cachedDeeplinkFilterGlossary: Map<String, String>
        get() = local.getResponse().orEmpty()

    override suspend fun getDeeplinkFilterGlossary(forceUpdate: Boolean): Map<String, String> =
        withContext(contextProvider.io) {
            // takeUnless turns the cached map into null when forceUpdate is set, so the elvis
            // branch fetches and overwrites the store. A stored empty map still counts as cached.
            local.getResponse()?.takeUnless { forceUpdate }
                ?: cloud.getGlossaryMap(FILE_NAME).also { local.setResponse(it) }
        }

    companion object {
        private const val FILE_NAME = "deeplink_filter_glossary"
    }
}
