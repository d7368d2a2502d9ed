/*
 * Loads a single listing by id and turns it into a Listing using the legacy glossary.
 */
package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.ext.toListing
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Single

class GetListingByIdInteractor(
    private val listingRepository: ListingRepository,
    private val glossaryRepository: GlossaryRepository
) {
    fun execute(listingId: String): Single<Listing> {
        return listingRepository
            .getListingById(listingId)
            .zipWith(glossaryRepository.getGlossaryLegacy(false), { listingResponse, glossary ->
                listingResponse.toListing(glossary)
            })
    }
}
