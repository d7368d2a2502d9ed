/*
 * Turns a listing-publisher JSON payload into the app's Property model for Gson. deserialize
 * parses the element into a ListingPublisher with the injected Gson and passes it to
 * listingPublisherToProperty, which copies listing, address, contact, promotion and publisher data
 * onto one new Property. Development listings get from/to ranges, a lowest-price pick and one unit
 * group per child. Other listings take single values and merge sale and rent prices. Similar
 * listings are built by running the same conversion recursively on each recommended listing.
 */
package com.project.vivareal.core.deserializer

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.project.vivareal.core.enums.Amenity
import com.project.vivareal.core.enums.BrazilianStates
import com.project.vivareal.core.enums.BusinessType
import com.project.vivareal.core.enums.DisplayAddress
import com.project.vivareal.core.enums.ListingType
import com.project.vivareal.pojos.Child
import com.project.vivareal.pojos.DevelopmentUnitGroup
import com.project.vivareal.pojos.DevelopmentUnitTypeResource
import com.project.vivareal.pojos.ListingPublisher
import com.project.vivareal.pojos.Promotion
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.Recommendation
import com.project.vivareal.util.ImageUrlConverter

import java.lang.reflect.Type
import java.util.Collections

import kotlin.math.floor

import org.koin.java.KoinJavaComponent

class ListingPropertyDeserializer : JsonDeserializer<Property> {
    /**
     * Resolved lazily from Koin on first access, so a Gson instance must be registered before
     * deserialize runs.
     */
    val gson: Gson by KoinJavaComponent.inject(Gson::class.java)


    /**
     * Null becomes 0.0 without logging. Any text that does not parse, such as "12,5", is logged
     * and also gives 0.0, so callers cannot tell a missing price from a zero one.
     */
    private fun convertToDoubleSafely(value: String?): Double = try {
        (value ?: "0").toDouble()
    } catch (e: Exception) {
        Log.i(TAG, "Error converting $value to double")
        0.0
    }

    /**
     * Unlike the double variant, null maps to an empty string, which fails to parse. A null id is
     * therefore logged and yields 0L, just as non-numeric text does.
     */
    private fun convertToLongSafely(value: String?): Long = try {
        (value ?: "").toLong()
    } catch (e: Exception) {
        Log.i(TAG, "Error converting $value to long")
        0L
    }

    /**
     * Returns null only for a null publisher. Otherwise each section (url, listing, publisher,
     * recommendations) is optional and skipped when absent, leaving the matching Property fields
     * unset.
     */
    private fun listingPublisherToProperty(listingPublisher: ListingPublisher?): Property? {
        val property = Property()
        if (listingPublisher == null) {
            return null
        }
        // The site URL is built only when the whole url.link.href chain is present and the href is
        // non-empty; the href is appended to a fixed prefix.
        if (listingPublisher.url != null && listingPublisher.url.link != null && !TextUtils.isEmpty(listingPublisher.url.link.href)) {

            val siteUrl: String = String.format("http://www.vivareal.com.br%s", listingPublisher.url.link.href)
            property.siteUrl = siteUrl
        }

        val listing = listingPublisher.listing
        if (listing != null) {
            property.propertyId = listing.id
            property.additionalFeatures = transformToAdditionalFeatures(listing.amenities)
            property.title = listing.title
            property.externalId = listing.externalId
            property.listingStatus = listing.listingStatus
            // The address is shown only when the display mode is exactly ALL; any other mode, or
            // null, hides it.
            property.setShowAddress(DisplayAddress.ALL === listing.displayAddress)
            property.publicationType = listing.publicationType
            property.priceVisible = listing.showPrice
            property.updatedAt = listing.updatedAt
            // Development listings are described by ranges across their units; every other listing
            // type takes the else branch and is stored as a used listing.
            if (ListingType.DEVELOPMENT === listing.listingType) {
                property.isDevelopmentUnit = true
                property.projectName = listing.title
                property.listingType = ListingType.DEVELOPMENT.type
                property.description = listing.description
                property.constructionStatus = listing.constructionStatus
                property.projectUrlLogo = ImageUrlConverter.resize(listing.logoUrl, 100, 100)

                val areas = listing.usableAreas
                if (areas != null && areas.isNotEmpty()) {

                    // Sorts the listing's own list in place, so the first and last items are the
                    // smallest and largest; [80, 45, 120] gives areaFrom 45 and areaTo 120.
                    Collections.sort(areas)
                    val minArea = areas.first()
                    val maxArea = areas.last()
                    property.areaFrom = minArea
                    property.areaTo = maxArea
                }

                val parkingSpaces = listing.parkingSpaces
                if (parkingSpaces != null && parkingSpaces.isNotEmpty()) {

                    // Same in-place sort as the areas, giving the lowest and highest parking
                    // count.
                    Collections.sort(parkingSpaces)
                    val minSpaces = parkingSpaces.first()
                    val maxSpaces = parkingSpaces.last()
                    property.parkingSpotsFrom = minSpaces
                    property.parkingSpotsTo = maxSpaces
                }

                val bedRooms = listing.bedrooms
                if (bedRooms != null && bedRooms.isNotEmpty()) {

                    // Same in-place sort, giving the bedroom range.
                    Collections.sort(bedRooms)
                    val minValue = bedRooms.first()
                    val maxValue = bedRooms.last()
                    property.roomsFrom = minValue
                    property.roomsTo = maxValue
                }

                val bathrooms = listing.bathrooms
                if (bathrooms != null && bathrooms.isNotEmpty()) {

                    // Same in-place sort, giving the bathroom range.
                    Collections.sort(bathrooms)
                    val minValue = bathrooms.first()
                    val maxValue = bathrooms.last()
                    property.bathroomsFrom = minValue
                    property.bathroomsUpTo = maxValue
                }

                val pricingInfos = listing.pricingInfos
                if (pricingInfos != null && pricingInfos.isNotEmpty()) {

                    // The first entry always seeds the minimum, even when its price is 0 or
                    // unparsable. After that, a positive price replaces it when the minimum is not
                    // positive or is strictly higher.
                    var minPrice = 0.0

                    // Keeps the lowest positive price among the pricing infos
                    for (index in pricingInfos.indices) {
                        val pricingInfo = pricingInfos[index]
                        val pricingInfoPrice = convertToDoubleSafely(pricingInfo.price)

                        // With prices ["0", "500000", "350000"], index 0 sets 0.0, 500000 replaces
                        // it because 0.0 is not positive, and 350000 then replaces 500000.
                        if (index == 0 || pricingInfoPrice > 0 && (minPrice <= 0 || minPrice > pricingInfoPrice)) {
                            minPrice = pricingInfoPrice
                            // Business id, salePrice and priceFrom always come from the same
                            // winning entry. priceFrom is filled only when the listing shows its
                            // price.
                            property.businessId = pricingInfo.businessType.businessIdLegacy
                            property.salePrice = minPrice

                            if (listing.showPrice) {
                                property.priceFrom = minPrice
                            }

                            // Fees are overwritten only by non-empty values. If a later winner
                            // lacks a fee, the fee from an earlier winner stays, even though the
                            // prices now come from the later one.
                            if (!TextUtils.isEmpty(pricingInfo.yearlyIptu)) {
                                property.iptu = pricingInfo.yearlyIptu
                            }

                            if (!TextUtils.isEmpty(pricingInfo.monthlyCondoFee)) {
                                property.condominiumPrice = pricingInfo.monthlyCondoFee
                            }
                        }

                    }
                }

                // Children are read from the publisher payload, not from the listing. Each child
                // becomes its own group holding a single unit type resource.
                val children = listingPublisher.children
                if (children != null && children.isNotEmpty()) {
                    val unitGroups = ArrayList<DevelopmentUnitGroup>()
                    for (child: Child in children) {
                        val unitTypeResources = ArrayList<DevelopmentUnitTypeResource>()
                        val unitTypeResource = DevelopmentUnitTypeResource()
                        val unitGroup = DevelopmentUnitGroup()
                        unitTypeResource.unitTypeId = child.id

                        val childAreas = child.usableAreas
                        if (childAreas != null && childAreas.isNotEmpty()) {
                            // Only the first value of each child list is used; area and private
                            // area both get that same number.
                            unitTypeResource.area = childAreas[0]
                            unitTypeResource.privateArea = childAreas[0]
                        }

                        val childBedrooms = child.bedrooms
                        if (childBedrooms != null && childBedrooms.isNotEmpty()) {
                            unitTypeResource.rooms = childBedrooms[0]
                        }

                        val childBathrooms = child.bathrooms
                        if (childBathrooms != null && childBathrooms.isNotEmpty()) {
                            unitTypeResource.bathrooms = childBathrooms[0]
                        }

                        val childParkingSpaces = child.parkingSpaces
                        if (childParkingSpaces != null && childParkingSpaces.isNotEmpty()) {
                            unitTypeResource.garages = childParkingSpaces[0]
                        }

                        val childImages = child.images
                        if (childImages != null && childImages.isNotEmpty()) {
                            val imageUrls = ArrayList<String>()
                            for (image in childImages) {
                                if (!TextUtils.isEmpty(image)) {
                                    imageUrls.add(ImageUrlConverter.convert(image))
                                }
                            }
                            // The same list instance is stored as both thumbnails and images.
                            // Blank image entries were dropped before conversion.
                            unitTypeResource.thumbnails = imageUrls
                            unitTypeResource.images = imageUrls
                        }

                        val childPricingInfos = child.pricingInfos
                        // Set only when this child shows its price, from its first pricing entry.
                        // toInt drops the fraction, so 350000.75 becomes 350000.
                        if (child.showPrice && childPricingInfos != null && childPricingInfos.isNotEmpty()) {
                            unitTypeResource.salePrice = convertToDoubleSafely(childPricingInfos[0].price).toInt()
                        }

                        unitTypeResources.add(unitTypeResource)
                        unitGroup.unitTypeResources = unitTypeResources
                        unitGroups.add(unitGroup)
                    }
                    property.developmentUnitGroupList = unitGroups
                }

            } else {
                // Used listings keep single values: the first item of each list, without sorting.
                property.listingType = ListingType.USED.type
                property.legend = listing.description

                val areas = listing.usableAreas
                if (areas != null && areas.isNotEmpty()) {
                    property.area = areas.first()
                }

                val parkingSpaces = listing.parkingSpaces
                if (parkingSpaces != null && parkingSpaces.isNotEmpty()) {
                    property.garages = parkingSpaces.first()
                }

                val bedRooms = listing.bedrooms
                if (bedRooms != null && bedRooms.isNotEmpty()) {
                    property.rooms = bedRooms.first()
                }

                val bathrooms = listing.bathrooms
                if (bathrooms != null && bathrooms.isNotEmpty()) {
                    property.bathrooms = bathrooms.first()
                }

                val pricingInfos = listing.pricingInfos
                if (pricingInfos != null && pricingInfos.isNotEmpty()) {

                    for (pricingInfo in pricingInfos) {

                        // Listings offered with more than one business type become sale and rent
                        val businessTypeId = property.businessId
                        // The first entry sets its own business id. A later entry with a different
                        // id switches to the combined marker, and that marker then stays, because
                        // every further id differs from it; a sale entry followed by a non-sale
                        // one ends as the combined value.
                        if (businessTypeId != null && businessTypeId != pricingInfo.businessType.businessIdLegacy) {
                            property.businessId = "VENTA_RENTA"
                        } else {
                            property.businessId = pricingInfo.businessType.businessIdLegacy
                        }

                        // Any business type other than SALE is treated as rent. With several
                        // entries of one kind, the last entry's price wins.
                        if (BusinessType.SALE === pricingInfo.businessType) {
                            property.salePrice = convertToDoubleSafely(pricingInfo.price)
                        } else {
                            property.rentPrice = convertToDoubleSafely(pricingInfo.price)
                            // The rent period is updated only when the entry carries one;
                            // otherwise an earlier value is kept.
                            if (pricingInfo.period != null) property.rentPeriod = pricingInfo.period.description
                        }

                        if (!TextUtils.isEmpty(pricingInfo.yearlyIptu)) {
                            property.iptu = pricingInfo.yearlyIptu
                        }

                        if (!TextUtils.isEmpty(pricingInfo.monthlyCondoFee)) {
                            property.condominiumPrice = pricingInfo.monthlyCondoFee
                        }

                    }
                }
            }


            val unityTypes = listing.unitTypes
            // Only the first unit type names the property type; a null first element is skipped.
            if (unityTypes != null && unityTypes.size > 0 && unityTypes[0] != null) {
                property.propertyTypeName = unityTypes[0].description
                property.propertyTypeId = unityTypes[0].propertyTypeId
            }

            val propertyAddress = listing.address
            if (propertyAddress != null) {
                property.locationId = propertyAddress.locationId
                property.countryName = propertyAddress.country
                property.cityName = propertyAddress.city
                property.neighborhoodName = propertyAddress.neighborhood
                property.zoneName = propertyAddress.zone

                // A state name matched by BrazilianStates is stored as its abbreviation; an
                // unmatched name is kept as received.
                val baseState = BrazilianStates.getStateByName(propertyAddress.state)
                property.stateName = if (baseState == null) {
                    propertyAddress.state
                } else {
                    baseState.abbreviation
                }

                val street = propertyAddress.street
                val streetNumber = propertyAddress.streetNumber
                property.street = street
                property.setStreetNumber(streetNumber)

                // Precision is taken whenever a geolocation exists, while coordinates also need
                // its nested location object.
                propertyAddress.geoLocation?.let {
                    property.precisionOfLocation = it.precision
                    it.location?.let { location ->
                        property.longitude = location.lon!!
                        property.latitude = location.lat!!
                    }
                }
            }
            // Every listing image URL is converted, including empty ones, unlike child images,
            // which filter out blanks first.
            listing.images?.let { images ->

                property.images = images.map {
                    ImageUrlConverter.convert(it)
                }
            }

            if (listing.contact != null) {
                val phones = listing.contact.phones
                // The first phone becomes the contact number and the second, if any, the cell
                // number; further phones are ignored.
                if (phones != null && phones.size > 0) {
                    property.contactPhoneNumber = phones[0]
                    if (phones.size > 1) {
                        property.contactCellPhoneNumber = phones[1]
                    }
                }
            }

            val promotions = listing.promotions

            if (promotions != null) {
                // Only the first promotion whose status text equals the ACTIVE constant's name is
                // used; the loop stops there.
                for (promo in promotions) {
                    if (Promotion.Status.ACTIVE.name == promo.promotionStatus) {
                        val discount = Promotion()
                        discount.status = Promotion.Status.ACTIVE.name
                        discount.isShowDiscount = promo.isShowDiscount
                        discount.promotionId = convertToLongSafely(promo.promotionId)
                        val finalPrice = convertToDoubleSafely(promo.price)
                        discount.promotionPrice = finalPrice
                        // The discount is the percentage below priceFrom, rounded down: priceFrom
                        // 500000 and a promotion price of 450000 give floor(10.0) = 10.
                        discount.discount =
                            floor(((1.0 * property.priceFrom - finalPrice) / property.priceFrom) * 100)

                        // The promotion name is a fixed value, whatever the source promotion is
                        // called.
                        discount.promotionName = "Black Friday"
                        property.promotion = discount
                        break
                    }
                }
            }
        }

        val publisher = listingPublisher.publisher

        if (publisher != null) {
            // The publisher name fills both the account name and the contact name.
            property.account = publisher.id
            property.accountLicenseNumber = publisher.licenseNumber
            property.accountName = publisher.name
            property.contactName = publisher.name
            property.accountConfig = publisher.config
            property.accountLogo = ImageUrlConverter.convert(publisher.logoUrl)
        }

        var recommendations = listingPublisher.recommendations
        if (recommendations != null && recommendations.isNotEmpty()) {
            var recommendationsItem: List<Recommendation>? = null

            // Only the first recommender group whose name equals similarity is used; other groups
            // are ignored.
            for (recommendation in recommendations) {
                if ("similarity" == recommendation.recommender) {
                    recommendationsItem = recommendation.recommendations
                    break
                }
            }

            if (recommendationsItem != null && recommendationsItem.isNotEmpty()) {
                val similarListings: MutableList<Property?> = ArrayList()

                for (recommendation in recommendationsItem) {
                    // Each recommended listing goes through this same method, so its own
                    // recommendations are converted as well. Null results are left out of the
                    // list.
                    val similarProperty = listingPublisherToProperty(recommendation.listing)
                    if (similarProperty != null) {
                        similarListings.add(similarProperty)
                    }
                }
                property.similarListings = similarListings
            }
        }

        return property
    }

    /**
     * Maps each amenity through Amenity.findByValue. Values that map to OTHERS collapse into one
     * entry appended at the end, while other duplicates keep their order. For example, inputs
     * mapping to [OTHERS, A, OTHERS] give [A, OTHERS]. Null input gives an empty list.
     */
    private fun transformToAdditionalFeatures(amenities: List<String>?): List<String> {
        val features: MutableList<String> = ArrayList()

        if (null != amenities) {
            val others = Amenity.OTHERS.amenity
            var otherFound = false
            for (amenity in amenities) {
                val amen = Amenity.findByValue(amenity).amenity

                if (amen != others) {
                    features.add(amen)
                } else {
                    otherFound = true
                }
            }

            if (otherFound) {
                features.add(others)
            }
        }
        return features
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Property? {
        // The context is not used: parsing goes through the injected Gson into ListingPublisher,
        // and a null parse result makes this return null.
        val listingPublisher = gson.fromJson(json, ListingPublisher::class.java)
        return listingPublisherToProperty(listingPublisher)
    }

    companion object {
        private val TAG =
            ListingPropertyDeserializer::class.java.simpleName
    }
}
