package com.jalderex.core.data.repository

import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.suggestion.RecentSearch

/**
 * Suggestions kept on the device: the ones the user saved, and the ones searched with, newest last.
 */
interface SuggestionRepository {
    fun getSuggestions(): List<Suggestion>
    fun getRecentSearch(): List<Suggestion>
    fun clearSuggestions()
    fun clearRecent()
    fun saveRecent(item: Suggestion)
    fun deleteRecent(item: RecentSearch)
    fun deleteSuggestion(item: Suggestion)
    fun saveSuggestion(item: Suggestion)
}
