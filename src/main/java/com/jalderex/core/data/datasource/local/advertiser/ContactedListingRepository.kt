/*
 * Declares device storage for contacted listings: reading them all, adding one, or clearing them.
 */
package com.jalderex.core.data.datasource.local.advertiser

import com.jalderex.core.domain.entity.ContactedListing

/**
 * Listings the user contacted, kept on the device.
 */
interface ContactedListingRepository {
    fun getContactedListings(): List<ContactedListing>
    fun saveContactedListing(listing: ContactedListing)
    fun clear()
}
