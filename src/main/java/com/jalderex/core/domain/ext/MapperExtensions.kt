/*
 * Maps cloud response entities to domain listings and location suggestion groups, using the
 * Glossary to turn codes into readable values. Each listing gets its campaigns by matching its
 * stamps against seasonal campaigns keyed by stamp. Any exception while building one listing
 * yields buildUnparsedListing for that entry, so the rest of the list still maps. Suggestion
 * responses become four groups in a fixed order, and withGlossary then rebuilds each group's
 * addresses with state names and slugs from the glossary.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.data.datasource.cloud.entity.buildUnparsedListing
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Campaign
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.listing.PricingInfo
import com.jalderex.core.domain.entity.listing.SeasonalCampaign
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionGroup
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionResponse

/**
 * Campaigns are keyed by stamp. If two campaigns share a stamp, associateBy keeps the later one.
 */
fun ListingsResponse.toListings(glossary: Glossary): List<Listing> {
    return this.search.result.listings.map { listingResponse ->
        listingResponse.toListing(
            glossary = glossary,
            seasonalCampaigns = this.seasonalCampaigns?.associateBy { campaign -> campaign.stamp }
        )
    }
}

/**
 * The rental period code is replaced by the glossary's singular label. If the glossary has no
 * period map or no entry for the code, the period becomes null rather than keeping the code. A
 * priceInfo with no rentalInfo, or a null period, is returned as it is.
 */
fun pricePeriodWithGlossary(priceInfo: PricingInfo, glossary: Glossary): PricingInfo {
    return if (priceInfo.rentalInfo?.period != null) {
        val period = glossary.period?.get(priceInfo.rentalInfo.period)?.singular
        priceInfo.copy(rentalInfo = priceInfo.rentalInfo.copy(period = period))
    } else {
        priceInfo
    }
}

fun ListingResponse.toListing(
    glossary: Glossary,
    seasonalCampaigns: Map<String, SeasonalCampaign>? = null
): Listing {
    // Catching Exception covers any failure in the glossary lookups or field mapping below, and
    // returns the placeholder instead.
    return try {
        // Nullable list fields default to empty and legacyId defaults to "". Medias with an empty
        // url are dropped. stamp and stamps both come from listing.stamps, but only stamp is
        // defaulted to an empty list.
        Listing(
            address = this.listing.address,
            advertiserId = this.listing.advertiserId,
            advertiserContact = this.listing.advertiserContact,
            amenities = glossary.toAmenityItems(amenities = this.listing.amenities),
            bathrooms = this.listing.bathrooms ?: emptyList(),
            bedrooms = this.listing.bedrooms ?: emptyList(),
            buildings = this.listing.buildings,
            campaigns = seasonalCampaigns?.findCampaigns(this.listing.stamps) ?: emptyList(),
            constructionStatus = glossary.getConstructionStatus(this.listing.constructionStatus),
            contractType = this.listing.contractType,
            createdAt = this.listing.createdAt,
            description = this.listing.description,
            displayAddressType = this.listing.displayAddressType,
            externalId = this.listing.externalId,
            id = this.listing.id,
            legacyId = this.listing.legacyId ?: "",
            floors = this.listing.floors ?: emptyList(),
            listingType = this.listing.listingType,
            parkingSpaces = this.listing.parkingSpaces ?: emptyList(),
            pricingInfos = this.listing.pricingInfos.map { priceInfo ->
                pricePeriodWithGlossary(
                    priceInfo,
                    glossary
                )
            },
            propertyType = this.listing.propertyType,
            publicationType = glossary.getPublicationType(this.listing.publicationType),
            showPrice = this.listing.showPrice,
            status = this.listing.status,
            suites = this.listing.suites ?: emptyList(),
            title = this.listing.title,
            totalAreas = this.listing.totalAreas ?: emptyList(),
            unitSubTypes = this.listing.unitSubTypes,
            unitTypes = this.listing.unitTypes,
            stamp = this.listing.stamps ?: emptyList(),
            unitsOnTheFloor = this.listing.unitsOnTheFloor,
            updatedAt = this.listing.updatedAt,
            deletedAt = this.listing.deletedAt,
            usableAreas = this.listing.usableAreas,
            usageTypes = this.listing.usageTypes,
            accountAdvertiser = this.account,
            link = this.link,
            medias = this.medias.filter { term -> term.url.isNotEmpty() },
            deliveredAt = this.listing.deliveredAt,
            whatsappNumber = this.listing.whatsappNumber,
            listingsCount = this.listing.listingsCount,
            sourceId = this.listing.sourceId,
            refListingId = this.listing.refListingId,
            children = this.children,
            stamps = this.listing.stamps
        )
    } catch (e: java.lang.Exception) {
        // Malformed responses become a placeholder listing instead of failing the whole mapping
        return buildUnparsedListing()
    }
}

/**
 * Only non-null image URLs are kept, so a campaign whose medias all lack one gets an empty images
 * list.
 */
private fun toCampaign(data: SeasonalCampaign): Campaign = Campaign(
    id = data.id,
    active = data.active,
    campaign = data.name,
    stamp = data.stamp,
    images = data.medias.mapNotNull { it.imageUrl }
)

/**
 * Each stamp is looked up in the campaign map, and stamps without a campaign are dropped. For
 * example, stamps [a, b] with only b in the map give one campaign. A null stamp list or a null map
 * gives an empty list.
 */
private fun Map<String, SeasonalCampaign>?.findCampaigns(stamps: List<String>?): List<Campaign> {
    return stamps?.mapNotNull { stamp ->
        this?.get(stamp)?.let { campaign ->
            toCampaign(campaign)
        }
    } ?: emptyList()
}

fun LocationSuggestionResponse.toGroups(): List<LocationSuggestionGroup> {
    // Groups always come in the order city, neighborhood, street, POIs. City, neighborhood and
    // street are read without null checks. A missing pois section gives score 0.0 and no
    // locations.
    return listOf(
        LocationSuggestionGroup(
            score = city.maxScore,
            type = LocationSuggestionType.CITY,
            locations = city.result.locations.map {
                LocationSuggestionItem(
                    address = it.address,
                    type = LocationSuggestionType.CITY,
                    url = it.url
                )
            }
        ),
        LocationSuggestionGroup(
            score = neighborhood.maxScore,
            type = LocationSuggestionType.NEIGHBORHOOD,
            locations = neighborhood.result.locations.map {
                LocationSuggestionItem(
                    address = it.address,
                    type = LocationSuggestionType.NEIGHBORHOOD,
                    url = it.url
                )
            }
        ),
        LocationSuggestionGroup(
            score = street.maxScore,
            type = LocationSuggestionType.STREET,
            locations = street.result.locations.map {
                LocationSuggestionItem(
                    address = it.address,
                    type = LocationSuggestionType.STREET,
                    url = it.url
                )
            }
        ),
        LocationSuggestionGroup(
            score = pois?.maxScore ?: 0.0,
            type = LocationSuggestionType.POIS,
            locations = pois?.result?.pois?.map {
                LocationSuggestionItem(
                    address = it.address,
                    type = LocationSuggestionType.POIS,
                    url = it.url
                )
            } ?: emptyList()
        )
    )
}

/**
 * apply changes the receiver's locations in place and returns the same instance, not a copy.
 */
fun LocationSuggestionGroup.withGlossary(glossary: Glossary): LocationSuggestionGroup =
    apply {
        this.locations = this.locations.map {
            // getState yields a pair. Its first element becomes the state slug and its second
            // element's singular becomes the state name.
            val stateItem = glossary.getState(it.address.state)
            // Each item is rebuilt with null text fields replaced by "", while point and number
            // pass through unchanged. this.type here is the group's type, not the item's type.
            LocationSuggestionItem(
                url = it.url,
                type = it.type,
                address = Address(
                    city = it.address.city ?: "",
                    complement = it.address.complement ?: "",
                    country = it.address.country ?: "",
                    district = it.address.district ?: "",
                    geoJson = it.address.geoJson ?: "",
                    level = it.address.level ?: "",
                    locationId = it.address.locationId ?: "",
                    name = when (this.type) {
                        // A state is named after the glossary's state; every other suggestion
                        // keeps its own name.
                        LocationSuggestionType.STATE -> stateItem.second.singular
                        else -> it.address.name
                    },
                    neighborhood = it.address.neighborhood ?: "",
                    point = it.address.point,
                    precision = it.address.precision ?: "",
                    source = it.address.source ?: "",
                    state = stateItem.second.singular,
                    stateSlug = stateItem.first,
                    street = it.address.street ?: "",
                    zipCode = it.address.zipCode ?: "",
                    zone = it.address.zone ?: "",
                    number = it.address.number
                )
            )
        }
    }

/**
 * Every response in the list is mapped with the same glossary and campaign map, so each item gets
 * the same per-listing exception handling as toListing.
 */
fun List<ListingResponse>.toListings(
    glossary: Glossary,
    seasonalCampaigns: Map<String, SeasonalCampaign>?): List<Listing> = map { it
        .toListing(
            glossary,
            seasonalCampaigns
        )
    }
