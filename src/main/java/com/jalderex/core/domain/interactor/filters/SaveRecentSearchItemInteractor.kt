/*
 * Stores one recent-search item through RecentSearchRepository.save, the same repository type that
 * ClearRecentSearchesInteractor empties.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.repository.filter.RecentSearchRepository

class SaveRecentSearchItemInteractor(private val repository: RecentSearchRepository) {
    fun execute(item: RecentSearchItem) = repository.save(item)
}
