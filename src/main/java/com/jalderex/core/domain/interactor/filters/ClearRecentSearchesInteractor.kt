/*
 * Deletes all stored recent searches by calling the repository's clear.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.repository.filter.RecentSearchRepository

class ClearRecentSearchesInteractor(private val repository: RecentSearchRepository) {
    fun execute() = repository.clear()
}
