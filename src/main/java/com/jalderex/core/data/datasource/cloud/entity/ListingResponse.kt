package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Link
import com.jalderex.core.domain.entity.listing.Media
import com.project.vivareal.pojos.Child

/**
 * One listing with its account, link and media (and a development's unit types, its children); the
 * nested listing is a GlueListing.
 */
data class ListingResponse(
    val account: Account,
    val link: Link,
    val listing: GlueListing,
    val medias: List<Media>,
    val children: List<Child>? = null
)
