/*
 * Serves the unit-type URL glossary map from a local store and fetches the public-storage file
 * only when the store is empty or a refresh is forced. There is a suspend form and a blocking
 * form. cachedUnitTypeUrlGlossary reads the store without fetching.
 */
package com.jalderex.core.data.repository.unittype

import com.jalderex.core.data.datasource.cloud.filter.FirebasePublicStorageServices
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository

/**
 * The unit-type URL glossary from public storage, kept in its store.
 */
class UnitTypeRepositoryImpl(
    private val cloud: FirebasePublicStorageServices,
    private val local: LocalStoreRepository<Map<String, String>>
) : UnitTypeRepository {

    override suspend fun getUnitTypeUrlGlossary(forceRefresh: Boolean): Map<String, String> =
        local.getResponse()?.takeUnless { forceRefresh }
            ?: cloud.getGlossaryMap(FILE_NAME).also { local.setResponse(it) }

    /**
     * execute() blocks the calling thread, and a thrown network error reaches the caller. A
     * response without a body gives an empty map and leaves the store unchanged.
     */
    override fun getUnitTypeUrlGlossaryLegacy(forceRefresh: Boolean): Map<String, String> =
        local.getResponse()?.takeUnless { forceRefresh }
            ?: cloud.getGlossaryMapLegacy(FILE_NAME).execute().body()?.also { local.setResponse(it) }.orEmpty()

    override val cachedUnitTypeUrlGlossary: Map<String, String>
        get() = local.getResponse().orEmpty()

    companion object {
        private const val FILE_NAME = "unit_type_url_glossary"
    }
}
