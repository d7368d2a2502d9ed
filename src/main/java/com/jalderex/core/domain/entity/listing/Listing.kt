package com.jalderex.core.domain.entity.listing

import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.GenericItem
import com.project.vivareal.pojos.Child

/**
 * A listing ready for the screens: glossary codes are resolved to (code, item) pairs and stamps
 * to campaigns.
 */
data class Listing(
    val address: Address?,
    val advertiserId: String,
    val advertiserContact: Contact,
    val amenities: List<AmenityItem>?,
    val bathrooms: List<Int>,
    val bedrooms: List<Int>,
    val buildings: Int,
    val constructionStatus: Pair<String, GenericItem>,
    val contractType: String,
    val createdAt: String,
    val description: String,
    val displayAddressType: String,
    val externalId: String,
    val id: String,
    val legacyId: String,
    val floors: List<Int>,
    val listingType: String,
    val parkingSpaces: List<Int>,
    val pricingInfos: List<PricingInfo>,
    val propertyType: String,
    val publicationType: Pair<String, GenericItem>,
    val showPrice: Boolean,
    val status: String,
    val suites: List<Int>,
    val title: String,
    val totalAreas: List<Int>,
    val unitSubTypes: List<String>,
    val unitTypes: List<String>,
    val campaigns: List<Campaign>,
    val stamp: List<String>,
    val unitsOnTheFloor: Int,
    val updatedAt: String?,
    val deletedAt: String?,
    val usableAreas: List<Int>,
    val usageTypes: List<String>,
    val accountAdvertiser: Account,
    val link: Link,
    val medias: List<Media>,
    val deliveredAt: String?,
    val whatsappNumber: String?,
    val listingsCount: Int,
    val sourceId: String,
    val refListingId: String,
    val stamps: List<String>?,
    val children: List<Child>? = null
)
