/*
 * Emits one list of favourite listings each time the flow is collected. The list is empty when no
 * token exists; otherwise the favourites are fetched and each is mapped to a Listing with the
 * glossary.
 */
package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.ext.toListing
import com.jalderex.core.domain.repository.AccountRepository
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user's favourite listings: none while nobody is signed in (the favourites API needs the session).
 */
class GetFavoriteListingsInteractor(
    private val repository: GlueFavoriteRepository,
    private val glossaryRepository: GlossaryRepository,
    private val accountRepository: AccountRepository
) {
    fun execute(): Flow<List<Listing>> = flow {
        // Null and empty tokens both count as signed out, and the favourites and glossary
        // repositories are then never called.
        if (accountRepository.getAccessToken().isNullOrEmpty()) {
            emit(emptyList())
            return@flow
        }
        // Favourites and glossary are fetched one after the other; a failure in either ends the
        // flow with that error and nothing is emitted.
        val favorites = repository.getFavoriteListing()
        val glossary = glossaryRepository.getGlossary()
        emit(favorites.items.map { it.listing.toListing(glossary) })
    }
}
