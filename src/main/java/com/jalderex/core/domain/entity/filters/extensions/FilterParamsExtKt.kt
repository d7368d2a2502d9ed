/*
 * Reads search-filter values from FilterParams.outputMap, whose values are nullable strings, and
 * converts them with the lenient String? helpers here, which fall back to 0, false or null instead
 * of throwing. The address fields hold comma-separated lists of parallel values, and
 * buildAddressQueryParam zips them by index into one encoded parameter. toSavedSearchesAddresses
 * maps the structured address list instead. The same map also gives the sort enums, the listing
 * type and the business-type URL segment.
 */
package com.jalderex.core.domain.entity.filters.extensions

import android.text.TextUtils
import com.jalderex.core.domain.entity.filters.BusinessType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.ListingType
import com.jalderex.core.domain.entity.savedsearches.SavedSearchAddress
import com.jalderex.core.domain.exception.ErrorHandler
import com.jalderex.core.domain.ext.getValueFromAddressOrEmpty
import com.jalderex.core.domain.ext.removeBusinessTypePath
import com.jalderex.core.domain.ext.splitToList
import com.jalderex.core.domain.ext.toStringOrNull
import java.io.IOException

private const val BAR_SEPARATOR = "/"
private const val COMMA_SEPARATOR = ","
/**
 * Joins whole address entries, while COMMA_SEPARATOR joins the fields inside one entry.
 */
private const val ADDRESS_URL_SEPARATOR = ",;,"

/**
 * A missing or unparsable value gives 0, so 0 cannot be told apart from no minimum being set.
 */
fun FilterParams.priceMin(): Int =
    outputMap["priceMin"].toIntOrZero()

fun FilterParams.priceMax(): Int =
    outputMap["priceMax"].toIntOrZero()

fun FilterParams.rentalTotalPriceMax(): Int =
    outputMap["rentalTotalPriceMax"].toIntOrZero()

fun FilterParams.bedrooms(): String? =
    outputMap["bedrooms"].toStringOrNull()

fun FilterParams.bathrooms(): String? =
    outputMap["bathrooms"].toStringOrNull()

fun FilterParams.parkingSpaces(): String? =
    outputMap["parkingSpaces"].toStringOrNull()

fun FilterParams.usableAreasMin(): Int =
    outputMap["usableAreasMin"].toIntOrZero()

fun FilterParams.usableAreasMax(): Int =
    outputMap["usableAreasMax"].toIntOrZero()

fun FilterParams.hasVideosOrVirtualTour(): Boolean =
    outputMap["hasVideosOrVirtualTour"].toBooleanOrFalse()

fun FilterParams.hasVirtualTour(): Boolean =
    outputMap["hasVirtualTour"].toBooleanOrFalse()

fun FilterParams.amenities(): List<String>? =
    outputMap["amenities"]?.splitToList()

fun FilterParams.query(): List<String>? =
    outputMap["q"]?.splitToList()

/**
 * True for any non-empty raw string, checked without splitting it into entries.
 */
fun FilterParams.hasUnitTypes(): Boolean =
    outputMap["unitTypes"]?.isNotEmpty() ?: false

fun FilterParams.unitTypes(): List<String>? =
    outputMap["unitTypes"]?.splitToList()

fun FilterParams.unitTypesV3(): List<String>? =
    outputMap["unitTypesV3"]?.splitToList()

/**
 * A substring check on the raw string, so any warranty value containing "zapway" counts, not only
 * an exact list entry.
 */
fun FilterParams.isZapWayChecked(): Boolean =
    outputMap["warranties"]?.contains("zapway") ?: false

fun FilterParams.warranties(): List<String>? =
    outputMap["warranties"]?.splitToList()

/**
 * Only a case-insensitive "true" gives true; null and every other text give false.
 */
fun String?.toBooleanOrFalse(): Boolean {
    return this?.toBoolean() ?: false
}

fun String?.toDoubleOrZero(): Double {
    return this?.toDoubleOrNull() ?: 0.0
}

@Throws(IOException::class)
fun String?.toFilteredIntOrZero(): Int {
    // Digit-only strings are parsed as they are. An empty string also passes isDigitsOnly, then
    // fails toInt and gives 0.
    return if (this != null && TextUtils.isDigitsOnly(this)) {
        this.toIntOrZero()
    } else {
        // Strips every non-digit, so "R$ 1.500" becomes 1500 and "-5" becomes 5, because the minus
        // sign is dropped too.
        val onlyDigits = this?.filter { it.isDigit() }

        if (onlyDigits != null && onlyDigits.isNotEmpty()) {
            onlyDigits.toIntOrZero()
        } else {
            0
        }
    }
}

fun String?.toIntOrZero(errorHandler: ErrorHandler? = null): Int {
    // Any parse failure, including overflow such as "3000000000", is logged when an errorHandler
    // is given and gives 0.
    return try {
        this?.toInt() ?: 0
    } catch (exception: Throwable) {
        errorHandler?.logError(exception)
        0
    }
}

fun FilterParams.addressZone(): String? =
    outputMap["addressZone"]

fun FilterParams.addressNeighborhood(): String? =
    outputMap["addressNeighborhood"]

fun FilterParams.addressCity(): String? =
    outputMap["addressCity"]

fun FilterParams.addressState(): String? =
    outputMap["addressState"]

fun FilterParams.addressStreet(): String? =
    outputMap["addressStreet"]

fun FilterParams.addressLocationId(): String? =
    outputMap["addressLocationId"]

fun FilterParams.addressLatitude(): String? =
    outputMap["addressPointLat"]

fun FilterParams.addressLongitude(): String? =
    outputMap["addressPointLon"]

fun FilterParams.toSavedSearchesAddresses(): List<SavedSearchAddress>? {
    return filterParamsAddresses?.map {
        // Maps field by field; the seventh constructor argument is always an empty string.
        SavedSearchAddress(
            it.city,
            it.zone,
            it.neighborhood,
            it.state,
            it.street,
            it.locationId,
            "",
            it.latitude,
            it.longitude
        )
    }
}

// One comma-separated entry per state, all entries joined by ADDRESS_URL_SEPARATOR
fun FilterParams.buildAddressQueryParam(): String {
    // The states list sets how many entries there are. Every other field is read at the same
    // index, so with states "A,B", entry 1 takes the second value of each field.
    val states = addressState()?.splitToList()
    val addressItems = states?.mapIndexed { index, value ->
        val values = listOf(value,
            addressCity().getValueFromAddressOrEmpty(index),
            addressZone().getValueFromAddressOrEmpty(index),
            addressNeighborhood().getValueFromAddressOrEmpty(index),
            addressStreet().getValueFromAddressOrEmpty(index),
            "",
            "",
            addressLocationId().getValueFromAddressOrEmpty(index),
            addressLatitude().getValueFromAddressOrEmpty(index),
            addressLongitude().getValueFromAddressOrEmpty(index))
        // Each entry has ten comma-joined fields, and the sixth and seventh are always empty.
        values.joinToString(COMMA_SEPARATOR) { it }
    }
    // Adds a leading and a trailing comma, so entries x and y give ",x,;,y,".
    return "$COMMA_SEPARATOR${addressItems?.joinToString(ADDRESS_URL_SEPARATOR)}$COMMA_SEPARATOR"
}

fun FilterParams.sort(): String? {
    return outputMap["sort"]
}

fun FilterParams.orderMethod(): FilterParams.OrderMethod? {
    return sort()?.run {
        when{
            // ASC is tested before DESC with a substring match, so a sort string holding both
            // values gives ASC.
            contains(FilterParams.OrderMethod.ASC.value) -> FilterParams.OrderMethod.ASC
            contains(FilterParams.OrderMethod.DESC.value) -> FilterParams.OrderMethod.DESC
            else -> null
        }
    }
}

fun FilterParams.orderType(): FilterParams.OrderType {
    return sort()?.run {
        // Tested in this order on substrings; a null sort or one with no match gives RELEVANCE.
        when{
            contains("usableAreas") -> FilterParams.OrderType.AREA
            contains("updatedAt") -> FilterParams.OrderType.UPDATE_DATE
            contains("pricingInfos.price") -> FilterParams.OrderType.PRICE
            else -> FilterParams.OrderType.RELEVANCE
        }
    } ?: FilterParams.OrderType.RELEVANCE
}

fun FilterParams.getAddressesUrlPath(): String {
    // Only the first suggestion's url is used; with no suggestions or a null url the result is
    // empty.
    return suggestions.firstOrNull()?.url?.removeBusinessTypePath() ?: ""
}

fun FilterParams.getBusinessTypeUrlPath(): String {
    // A development listing type wins over the business type. Any business type other than rental
    // falls back to sale.
    val listingTypeTranslation = when {
        listingType() == ListingType.DEVELOPMENT.value ->
                ListingType.DEVELOPMENT.urlTranslation
        businessType == BusinessType.RENTAL.value ->
                BusinessType.RENTAL.urlTranslation
        else ->
                BusinessType.SALE.urlTranslation
    }
    return "$BAR_SEPARATOR$listingTypeTranslation"
}

fun FilterParams.listingType(): String? {
    return outputMap["listingType"]
}
