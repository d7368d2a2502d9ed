/*
 * Turns the glossary service's JSON into a Glossary with jsonToGlossary and caches the result, in
 * suspend and RxJava forms. cachedGlossary reads the store alone and falls back to a default
 * Glossary() when nothing is stored.
 */
package com.jalderex.core.data.repository.glossary

import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.mapper.jsonToGlossary
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Single

/**
 * The glossary from the API, kept in its store; the stored one answers until a refresh is asked.
 */
class GlossaryRepositoryImpl(
    private val service: GlossaryService,
    private val local: LocalStoreRepository<Glossary>
) : GlossaryRepository {

    override suspend fun getGlossary(forceRefreshOrUseMock: Boolean): Glossary {
        // The flag decides only whether the cache is skipped. When it is true, or nothing is
        // stored, the service is called and its parsed result replaces the store.
        if (!forceRefreshOrUseMock) local.getResponse()?.let { return it }
        return jsonToGlossary(service.getGlossary()).also { local.setResponse(it) }
    }

    override fun getGlossaryLegacy(forceRefresh: Boolean): Single<Glossary> {
        val cached = local.getResponse()
        // The cache is checked at call time, not at subscription. The parsed glossary is stored
        // inside map, once the response arrives.
        if (!forceRefresh && cached != null) return Single.just(cached)
        return service.getGlossaryLegacy().map { jsonToGlossary(it).also { glossary -> local.setResponse(glossary) } }
    }

    override val cachedGlossary: Glossary
        get() = local.getResponse() ?: Glossary()
}
