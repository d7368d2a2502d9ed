/*
 * Assembles a Listing whose status marks it unparsed. Every required field is filled with zero,
 * empty or null values, and small private builders supply the nested account, contact and pricing.
 * Each call builds new nested account, contact and pricing objects.
 */
@file:JvmName("UnparsedListingKt")

package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Contact
import com.jalderex.core.domain.entity.listing.Link
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.listing.PricingInfo
import com.jalderex.core.domain.entity.listing.RentalInfo

/**
 * Placeholder account with zeroed numbers, empty strings and an empty map.
 */
private fun buildEmptyAccount(): Account {
    return Account(null, null, "0", "", null, false, null, null, null, 0,
       0, emptyMap(), null)
}

/**
 * A contact with an empty string and two empty lists, in line with the other empty builders.
 */
private fun buildEmptyContact(): Contact {
    return Contact("", emptyList(), emptyList())
}

/**
 * A single pricing entry typed "SALE" with empty rental values, so the list is never empty.
 */
private fun buildEmptyPriceInfo(): List<PricingInfo> {
    return listOf(PricingInfo(RentalInfo("",
      null, "", null), "SALE", null, null, null))
}

/**
 * Builds a placeholder listing whose status is UNPARSED; ids and counts are zero or "0", text is
 * empty and lists are empty. Callers can recognise it by its status instead of handling null.
 */
fun buildUnparsedListing(): Listing {
    // The arguments are positional and follow the Listing constructor's order. Reordering or
    // adding a constructor parameter shifts every value here, so this list must match Listing's
    // declaration exactly, status included.
    return Listing(
       null,
       "0",
       buildEmptyContact(),
       null,
       emptyList(),
       emptyList(),
       0,
       Pair("", GenericItem()),
       "",
       "",
       "",
       "",
       "0",
       "0",
       "0",
       emptyList(),
       "",
       emptyList(),
       buildEmptyPriceInfo(),
       "",
       Pair("", GenericItem()),
       false,
       ListingStatus.UNPARSED.status,
       emptyList(),
       "",
       emptyList(),
       emptyList(),
       emptyList(),
       emptyList(),
       emptyList(),
       0,
       null,
       null,
       emptyList(),
       emptyList(),
  buildEmptyAccount(),
    //TODO validate
       Link("", "", ""),
       emptyList(),
       null,
       null,
       0,
       "",
       "",
       emptyList()
    )
}
