/*
 * Describes a rendered listing page as a PAGEVIEW analytics event at version 14. The listing's
 * traits arrive as constructor values, and most of them default to empty lists or null. The
 * attributes getter copies them under snake_case keys and turns business types into their values.
 * Address and normalized address stay out of attributes and are returned as nested maps through
 * extraAttributes. The screen name given at construction becomes the page category.
 */
package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.model.common.BusinessType
import com.jalderex.madmetrics.model.common.EventVersion
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Address
import com.jalderex.madmetrics.model.consumers.NormalizedAddress

/**
 * Defaults differ in kind. An unset status or constructionStatus is sent as an empty string, while
 * an unset legacyAdvertiserId, stamps, usageTypes or concierge is sent as null.
 */
class ListingRenderedEvent(
    screenName: PageCategory,
    val address: Address? = Address(),
    val listingId: String,
    val listingType: String,
    val status: String? = "",
    val advertiserId: String,
    val unitTypes: List<Any>,
    val businessTypes: List<BusinessType>,
    val areas: List<Any> = emptyList(),
    val suites: List<Any> = emptyList(),
    val constructionStatus: String? = "",
    val bedrooms: List<Any> = emptyList(),
    val businessType: BusinessType? = BusinessType.NONE,
    val bathrooms: List<Any> = emptyList(),
    val condoFees: List<Any> = emptyList(),
    val iptuPrices: List<Any> = emptyList(),
    val salePrices: List<Any> = emptyList(),
    val amenities: List<Any> = emptyList(),
    val parkingSpaces: List<Any> = emptyList(),
    val rentalPrices: List<Any> = emptyList(),
    val legacyAdvertiserId: String? = null,
    val normalizedAddress: NormalizedAddress? = null,
    val stamps: List<Any>? = null,
    val usageTypes: List<Any>? = null,
    val concierge: Boolean? = null
) : Event() {

    private val eventName: String = "ListingRendered"
    private val eventType: String = "PAGEVIEW"
    private val version: EventVersion = EventVersion(14)
    override val pageCategory: PageCategory = screenName

    /**
     * A new map is built on each read, and the List<Any> fields go out unchanged. businessTypes is
     * mapped element by element, so two business types give a two-item list of their values.
     * businessType becomes business_type_context, which is null only if null was passed.
     */
    override val attributes: Map<String, Any?>
        get() {
            return mapOf(
                "areas" to this.areas,
                "suites" to this.suites,
                "status" to this.status,
                "bedrooms" to this.bedrooms,
                "bathrooms" to this.bathrooms,
                "amenities" to this.amenities,
                "unit_types" to this.unitTypes,
                "listing_id" to this.listingId,
                "condo_fees" to this.condoFees,
                "iptu_prices" to this.iptuPrices,
                "sale_prices" to this.salePrices,
                "listing_type" to this.listingType,
                "advertiser_id" to this.advertiserId,
                "rental_prices" to this.rentalPrices,
                "business_types" to this.businessTypes.map { it.value },
                "parking_spaces" to this.parkingSpaces,
                "construction_status" to this.constructionStatus,
                "legacy_advertiser_id" to this.legacyAdvertiserId,
                "business_type_context" to this.businessType?.value,
                "stamps" to this.stamps,
                "usage_types" to this.usageTypes,
                "concierge" to this.concierge
            )
        }

    override val eventVersion: EventVersion get() {
        return this.version
    }

    override val name: String get() {
        return this.eventName
    }

    override val type: String get() {
        return this.eventType
    }

    /**
     * The result is never null and always has both keys, each holding the toMap result or null.
     * address defaults to a fresh Address(), so it is null only when a caller passes null.
     */
    override val extraAttributes: Map<String, Any?>? get() {
        return mapOf(
            "address" to this.address?.toMap(),
            "normalized_address" to this.normalizedAddress?.toMap()
        )
    }

}
