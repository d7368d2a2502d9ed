/*
 * Keeps two local lists, saved suggestions and recent searches, and never uses the cloud. Each
 * change reads the whole stored list, builds a new list and writes it back. Saves first drop any
 * equal entry and then append, so the newest item sits at the end. Deletes match on refId rather
 * than on full equality.
 */
package com.jalderex.core.data.repository.suggestion

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.suggestion.RecentSearch

class SuggestionRepositoryImpl(
    private val localStoreSuggestion: LocalStoreRepository<List<Suggestion>>,
    private val localStoreRecentSearch: LocalStoreRepository<List<RecentSearch>>
) : SuggestionRepository {

    override fun getSuggestions(): List<Suggestion> =
        localStoreSuggestion.getResponse().orEmpty()

    /**
     * Recent searches are stored wrapped, so each one is unwrapped through actual, and an empty
     * store gives an empty list.
     */
    override fun getRecentSearch(): List<Suggestion> =
        localStoreRecentSearch.getResponse().orEmpty().map { it.actual }

    override fun clearSuggestions() {
        localStoreSuggestion.clearCache()
    }

    override fun clearRecent() {
        localStoreRecentSearch.clearCache()
    }

    /**
     * Removing an equal entry before appending moves a re-saved item to the end: with [A, B]
     * stored, saving A gives [B, A].
     */
    override fun saveRecent(item: Suggestion) {
        localStoreRecentSearch.getResponse()
            .orEmpty()
            .filter { it.actual != item }
            .plus(
                RecentSearch(item)
            )
            .run { localStoreRecentSearch.setResponse(this) }
    }

    /**
     * With nothing stored, the safe call yields null and that null is passed to setResponse.
     */
    override fun deleteRecent(item: RecentSearch) {
        localStoreRecentSearch.getResponse()
            ?.filter { it.actual.refId != item.actual.refId }
            .let { localStoreRecentSearch.setResponse(it) }
    }

    override fun deleteSuggestion(item: Suggestion) {
        localStoreSuggestion.getResponse()
            ?.filter { it.refId != item.refId }
            .let { localStoreSuggestion.setResponse(it) }
    }

    /**
     * Uses the same dedupe-then-append order as saveRecent, but compares Suggestion values
     * directly.
     */
    override fun saveSuggestion(item: Suggestion) {
        localStoreSuggestion.getResponse()
            .orEmpty()
            .filter { it != item }
            .plus(item)
            .run { localStoreSuggestion.setResponse(this) }
    }
}
