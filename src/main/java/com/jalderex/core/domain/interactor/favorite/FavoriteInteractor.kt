/*
 * Adds a favourite either by a suspending call or, through legacyExecute, as a Completable that
 * ignores the repository's items.
 */
package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import io.reactivex.Completable

class FavoriteInteractor(private val repository: UserInterestRepository) {
    suspend fun execute(listingId: String) = repository.favorite(listingId)

    fun legacyExecute(listingId: String): Completable = repository.favoriteLegacy(listingId).ignoreElements()
}
