package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Contact
import com.jalderex.core.domain.entity.listing.PricingInfo

/**
 * A listing as the listing API sends it, with raw glossary codes; the count lists may be absent.
 */
data class GlueListing(
    val address: Address?,
    val advertiserId: String,
    val advertiserContact: Contact,
    val amenities: List<String>?,
    val bathrooms: List<Int>?,
    val bedrooms: List<Int>?,
    val buildings: Int,
    val constructionStatus: String?,
    val contractType: String,
    val createdAt: String,
    val description: String,
    val displayAddressType: String,
    val externalId: String,
    val id: String,
    val legacyId: String?,
    val floors: List<Int>?,
    val listingType: String,
    val parkingSpaces: List<Int>?,
    val pricingInfos: List<PricingInfo>,
    val propertyType: String,
    val publicationType: String?,
    val showPrice: Boolean,
    val status: String,
    val suites: List<Int>?,
    val title: String,
    val totalAreas: List<Int>?,
    val unitSubTypes: List<String>,
    val unitTypes: List<String>,
    val unitsOnTheFloor: Int,
    val updatedAt: String?,
    val deletedAt: String?,
    val usableAreas: List<Int>,
    val usageTypes: List<String>,
    val deliveredAt: String?,
    val whatsappNumber: String?,
    val listingsCount: Int,
    val sourceId: String,
    val refListingId: String,
    val stamps: List<String>?
)
