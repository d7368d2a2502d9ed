/*
 * Declares a glossary source with a suspend fetch, an RxJava Single fetch and a cached Glossary
 * value.
 */
package com.jalderex.core.domain.repository.glossary

import com.jalderex.core.domain.entity.glossary.Glossary
import io.reactivex.Single

interface GlossaryRepository {
    suspend fun getGlossary(forceRefreshOrUseMock: Boolean = false) : Glossary
    fun getGlossaryLegacy(forceRefresh: Boolean = false) : Single<Glossary>
    val cachedGlossary : Glossary
}
