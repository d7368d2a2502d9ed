/*
 * Builds a FilterParams from a URL path and its query parameters, and can store the result. Query
 * keys are first renamed through the deeplink glossary. The path and the renamed map are then
 * parsed into a FilterUrl, whose addresses, amenities and unit types are translated with the
 * cached glossary, the unit-type URL glossary and the local filter rules for the client's portal.
 * The builder is seeded with the business type and filled field by field. The maximum price then
 * goes into either the rental total maximum or the plain price maximum, and the built params are
 * saved when shouldSaveOnCache is true.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.Client
import com.jalderex.core.Portal
import com.jalderex.core.domain.entity.filters.BusinessType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterUrl
import com.jalderex.core.domain.entity.filters.ListingType
import com.jalderex.core.domain.ext.getAmenitiesKeysFromUrl
import com.jalderex.core.domain.ext.getFilterRulesFromKeys
import com.jalderex.core.domain.ext.getFilterRulesKeysFromUrl
import com.jalderex.core.domain.ext.getSuggestionsFromUrl
import com.jalderex.core.domain.repository.filter.DeeplinkFilterRepository
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalderex.core.domain.repository.unittype.UnitTypeRepository

class GetFilterParamsFromUrlInteractor(
    private val filterParamsRepository: FilterParamsRepository,
    private val filterRulesRepository: FilterRulesRepository,
    private val glossaryRepository: GlossaryRepository,
    private val unitTypeRepository: UnitTypeRepository,
    private val deeplinkFilterRepository: DeeplinkFilterRepository,
    private val client: Client
) {
    /**
     * Responsible for creating the a [FilterParams], based on a base url, query params
     * and flags to control some stuff, using the caches to convert keys to query params.
     *
     * @param path the base token to append url query params
     * @param urlQueryMap map of query params
     * @param isDevelopment true or false if the content is a development
     * @param shouldSaveOnCache true check if it should save on cache
     * @return [FilterParams] with the result of the operation
     */
    fun execute(
        path: String,
        urlQueryMap: Map<String, String>,
        isDevelopment: Boolean,
        shouldSaveOnCache: Boolean
    ): FilterParams {
        val deeplinkCache = deeplinkFilterRepository.cachedDeeplinkFilterGlossary

        // Each key is swapped for the value of the deeplink entry with the same key, or kept when
        // none matches; for example, a cache entry a to b turns a=1 into b=1. Values are
        // untouched, and if two keys end up identical, toMap keeps the one that comes later.
        val queryParamsReplaced = urlQueryMap.mapNotNull { param ->
            param.key.let { paramKey ->
                val key = deeplinkCache.filter { it.key == paramKey }.values.firstOrNull() ?: paramKey
                key to param.value
            }
        }.toMap()

        val filterUrl = FilterUrl.buildFilterUrl(path, queryParamsReplaced)
        val glossary = glossaryRepository.cachedGlossary
        val unitsTypeUrlGlossary = unitTypeRepository.cachedUnitTypeUrlGlossary
        val filterRules = filterRulesRepository.localFilterRules
        val portal = this.client.portal

        val suggestions = getSuggestionsFromUrl(filterUrl.addresses, glossary)

        val amenities = filterUrl.amenities.getAmenitiesKeysFromUrl(
            glossary.amenities, portal
        ).orEmpty()

        val unitTypeKeysFromUrl =
            filterUrl.unitTypes.getFilterRulesKeysFromUrl(unitsTypeUrlGlossary)

        // Stays null when no unit-type keys were resolved, and that null is passed on to
        // withFilterRules.
        val filterRulesFromUrl = unitTypeKeysFromUrl?.let {
            unitTypeKeysFromUrl.getFilterRulesFromKeys(portal, filterRules)
        }

        val listingType = (if (isDevelopment) ListingType.DEVELOPMENT else ListingType.USED).value

        val filterParams = FilterParams
            .Builder(filterUrl.businessType.value)
            .withListingType(listingType)
            .withSuggestions(suggestions)
            .withBathrooms(filterUrl.bathrooms)
            .withBedrooms(filterUrl.bedrooms)
            .withParkingSpaces(filterUrl.parkingSpaces)
            .withVirtualTour(filterUrl.hasVirtualTour)
            .withVideosOrVirtualTour(filterUrl.hasVideosOrVirtualTour)
            .withAmenities(amenities)
            .withFilterRules(filterRulesFromUrl)
            .withWarranties(filterUrl.warranties)
            .withUsableAreasMin(filterUrl.areaMin)
            .withUsableAreasMax(filterUrl.areaMax)
            .withPriceMin(filterUrl.priceMin)

        // Only the first matching branch runs. A rental with rentalTotalPriceMax 3000 sets the
        // rental total max to 3000 and leaves priceMax unset. A rental on VIVA_REAL flagged as
        // total price, with rentalTotalPriceMax 0, moves priceMax into the rental total max.
        // Anything else sets priceMax. priceMin is set above in every case.
        when {
            filterUrl.businessType == BusinessType.RENTAL && filterUrl.rentalTotalPriceMax > 0 -> {
                filterParams.withRentalTotalPriceMax(filterUrl.rentalTotalPriceMax)
            }
            filterUrl.businessType == BusinessType.RENTAL && portal == Portal.VIVA_REAL && filterUrl.isRentalTotalPrice -> {
                filterParams.withRentalTotalPriceMax(filterUrl.priceMax)
            }
            else -> {
                filterParams.withPriceMax(filterUrl.priceMax)
            }
        }

        // Inside also, filterParams names the built object, not the builder, and it is returned
        // whether or not it was saved.
        return filterParams.build().also { filterParams ->
            if (shouldSaveOnCache) {
                filterParamsRepository.saveFilterParams(filterParams)
            }
        }
    }
}
