/*
 * Maps each search-API Listing field by field onto a fresh Property, with no state shared between
 * calls. toProperty fills identity and text first, then either ranges or single values depending
 * on whether the listing is a development, then prices, address, unit groups, promotion, media,
 * contacts and finally the metadata record.
 */
package com.project.vivareal.core.npv

import com.jalderex.core.domain.entity.listing.Listing
import com.project.vivareal.core.enums.BusinessType
import com.project.vivareal.core.enums.ListingType
import com.project.vivareal.pojos.DevelopmentUnitGroup
import com.project.vivareal.pojos.DevelopmentUnitTypeResource
import com.project.vivareal.pojos.Promotion
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.PropertyMetadata
import com.project.vivareal.util.ImageUrlConverter

/**
 * Turns the search API's listings into the flat Property the cards and the listing page read.
 * Developments get from/to ranges and their lowest price; other listings their single values, and
 * both a sale and a rent price when offered for both. A development's unit types (its children)
 * become one unit group each, as ListingPropertyDeserializer makes them. An active seasonal campaign
 * is the listing's promotion.
 */
object ListingPropertyMapper {

    /**
     * Keeps order and size: one Property per listing, so an empty list gives an empty list.
     */
    fun toPropertyList(listings: List<Listing>): List<Property> = listings.map(::toProperty)

    fun toProperty(listing: Listing): Property = Property().apply {
        propertyId = listing.id
        siteUrl = listing.link.href
        title = listing.title
        externalId = listing.externalId
        listingStatus = listing.status
        publicationType = listing.publicationType.first
        updatedAt = listing.updatedAt
        priceVisible = listing.showPrice
        // The address is shown only when the display type is exactly "ALL"; any other value,
        // including null, hides it.
        setShowAddress(listing.displayAddressType == "ALL")
        // A missing amenity list yields no features rather than failing.
        additionalFeatures = listing.amenities.orEmpty().map { it.singular }

        // Any listing type other than the development type is stored as USED, so cards only ever
        // see those two kinds.
        val development = listing.listingType == ListingType.DEVELOPMENT.type
        isDevelopmentUnit = development
        listingType = if (development) ListingType.DEVELOPMENT.type else ListingType.USED.type
        if (development) {
            projectName = listing.title
            description = listing.description
            constructionStatus = listing.constructionStatus.first
            // Developments use the smallest and largest value of each list as the range; an empty
            // list gives 0 for both ends, e.g. areas [50, 80] give 50 to 80.
            areaFrom = listing.usableAreas.minOrNull() ?: 0
            areaTo = listing.usableAreas.maxOrNull() ?: 0
            roomsFrom = listing.bedrooms.minOrNull() ?: 0
            roomsTo = listing.bedrooms.maxOrNull() ?: 0
            bathroomsFrom = listing.bathrooms.minOrNull() ?: 0
            bathroomsUpTo = listing.bathrooms.maxOrNull() ?: 0
            parkingSpotsFrom = listing.parkingSpaces.minOrNull() ?: 0
            parkingSpotsTo = listing.parkingSpaces.maxOrNull() ?: 0
        } else {
            legend = listing.description
            // Non-developments keep only the first value of each list, 0 when the list is empty.
            area = listing.usableAreas.firstOrNull() ?: 0
            rooms = listing.bedrooms.firstOrNull() ?: 0
            bathrooms = listing.bathrooms.firstOrNull() ?: 0
            garages = listing.parkingSpaces.firstOrNull() ?: 0
        }

        listing.pricingInfos.forEach { info ->
            val legacyId = BusinessType.toLegacyBusinessId(info.businessType)
            // While businessId is null it takes this pricing's legacy id; once set, a pricing with
            // a different legacy id turns it into the sale-and-rental id, so two pricings of
            // different business types end as SALE_RENTAL.
            businessId = if (businessId != null && businessId != legacyId) BusinessType.SALE_RENTAL.businessIdLegacy else legacyId
            // A missing or non-numeric price becomes 0.0 rather than failing.
            val price = info.price?.toDoubleOrNull() ?: 0.0
            // Any business type other than SALE is treated as rent, and only a rent pricing sets
            // the rent period, and only when it has one.
            if (info.businessType == BusinessType.SALE.name) {
                salePrice = price
            } else {
                rentPrice = price
                info.rentalInfo?.period?.let { rentPeriod = it }
            }
            // Empty fees are skipped, so each non-empty value overwrites the last and an empty one
            // never clears an earlier value.
            if (!info.yearlyIptu.isNullOrEmpty()) iptu = info.yearlyIptu
            if (!info.monthlyCondoFee.isNullOrEmpty()) condominiumPrice = info.monthlyCondoFee
        }
        // Only developments that show their price get priceFrom: the lowest positive parseable
        // price over all pricings, 0.0 when none remain, e.g. "0" and "350000" give 350000.0.
        if (development && listing.showPrice) {
            priceFrom = listing.pricingInfos.mapNotNull { it.price?.toDoubleOrNull() }.filter { it > 0 }.minOrNull() ?: 0.0
        }

        // Type name and type id both take the first unit type, null when the list is empty.
        propertyTypeName = listing.unitTypes.firstOrNull()
        propertyTypeId = listing.unitTypes.firstOrNull()

        listing.address?.let { address ->
            locationId = address.locationId
            countryName = address.country
            cityName = address.city
            neighborhoodName = address.neighborhood
            zoneName = address.zone
            // An empty state acronym falls back to the full state name.
            stateName = address.stateAcronym.ifEmpty { address.state }
            street = address.street
            streetNumber = address.number
            precisionOfLocation = address.precision
            address.point?.let {
                latitude = it.lat
                longitude = it.lon
            }
        }

        // Null children leave the unit group list null; otherwise each child becomes a group
        // holding exactly one unit type resource.
        developmentUnitGroupList = listing.children?.map { child ->
            DevelopmentUnitGroup().apply {
                unitTypeResources = listOf(DevelopmentUnitTypeResource().apply {
                    unitTypeId = child.id
                    // Area and private area both take the child's first usable area and stay unset
                    // when there is none.
                    child.usableAreas?.firstOrNull()?.let { area = it; privateArea = it }
                    rooms = child.bedrooms?.firstOrNull() ?: 0
                    bathrooms = child.bathrooms?.firstOrNull() ?: 0
                    garages = child.parkingSpaces?.firstOrNull() ?: 0
                    // Empty image strings are dropped before conversion, and the same converted
                    // list serves as both images and thumbnails.
                    child.images?.filter { it.isNotEmpty() }?.map(ImageUrlConverter::convert)?.let { images = it; thumbnails = it }
                    // The unit's sale price is its first pricing truncated to an integer, e.g.
                    // "349999.9" gives 349999; it is set only when the child shows its price, and
                    // an unparseable price gives 0.
                    if (child.showPrice) salePrice = child.pricingInfos?.firstOrNull()?.price?.toDoubleOrNull()?.toInt() ?: 0
                })
            }
        }

        // Only the first active campaign is used; a campaign id that is not a number becomes 0.
        listing.campaigns.firstOrNull { it.active }?.let { campaign ->
            promotion = Promotion().apply {
                promotionId = campaign.id.toLongOrNull() ?: 0L
                promotionName = campaign.campaign
                status = Promotion.Status.ACTIVE.name
            }
        }

        images = listing.medias.filter { it.type == "IMAGE" }.map { ImageUrlConverter.convert(it.url) }
        listing.advertiserContact.phones.let { phones ->
            contactPhoneNumber = phones.getOrNull(0)
            contactCellPhoneNumber = phones.getOrNull(1)
        }

        listing.accountAdvertiser.let { account ->
            this.account = account.id
            accountName = account.name
            contactName = account.name
            accountLicenseNumber = account.licenseNumber
            accountLogo = ImageUrlConverter.convert(account.logoUrl)
        }

        // The legacy advertiser id is kept only when positive, and the metadata business type is
        // the first pricing's, null when there are no pricings.
        metadata = PropertyMetadata(
            advertiserId = listing.advertiserId,
            businessType = listing.pricingInfos.firstOrNull()?.businessType,
            amenities = listing.amenities.orEmpty().mapNotNull { it.id },
            legacyAdvertiserId = listing.accountAdvertiser.legacyVivarealId.takeIf { it > 0 }?.toString(),
            suites = listing.suites,
            areas = listing.usableAreas.map { it.toLong() },
            isDevelopmentUnit = development,
            accountTier = listing.accountAdvertiser.tier,
            unitTypes = listing.unitTypes,
            unitSubTypes = listing.unitSubTypes
        )
    }
}
