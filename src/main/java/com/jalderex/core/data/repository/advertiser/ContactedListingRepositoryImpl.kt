/*
 * Keeps contacted listings as one list in a local store. Every save reads the whole list, removes
 * entries equal to the new listing and writes the listing back in front of the rest, so the list
 * holds no duplicates by equality.
 */
package com.jalderex.core.data.repository.advertiser

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.entity.ContactedListing

/**
 * Contacted listings, newest first; contacting one again moves it to the front.
 */
class ContactedListingRepositoryImpl(
    private val local: LocalStoreRepository<List<ContactedListing>>
) : ContactedListingRepository {

    override fun getContactedListings(): List<ContactedListing> = local.getResponse().orEmpty()

    override fun saveContactedListing(listing: ContactedListing) {
        // Example: stored [A, B, C] and saving B writes [B, A, C]. The list is never trimmed, so
        // it grows with each new listing.
        local.setResponse(listOf(listing) + getContactedListings().filter { it != listing })
    }

    override fun clear() = local.clearCache()
}
