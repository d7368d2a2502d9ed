/*
 * Removes a favourite either by a suspending call or by a legacy Rx call whose items are dropped,
 * leaving only completion or error.
 */
package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import io.reactivex.Completable

class DeleteFavoriteInteractor(private val repository: UserInterestRepository) {
    suspend fun execute(listingId: String) {
        repository.deleteFavorite(listingId)
    }

    fun legacyExecute(listingId: String): Completable = repository.deleteFavoriteLegacy(listingId).ignoreElements()
}
