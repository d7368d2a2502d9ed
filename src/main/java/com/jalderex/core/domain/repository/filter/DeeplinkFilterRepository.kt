/*
 * Offers a synchronous cached property beside a suspending fetch that takes a forceUpdate flag.
 */
package com.jalderex.core.domain.repository.filter

/**
 * Maps the site's URL query keys to filter keys.
 */
interface DeeplinkFilterRepository {
    val cachedDeeplinkFilterGlossary: Map<String, String>

    suspend fun getDeeplinkFilterGlossary(forceUpdate: Boolean): Map<String, String>
}
