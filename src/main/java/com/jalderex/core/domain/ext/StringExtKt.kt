/*
 * Helpers that parse comma-separated values out of URL and address text, strip accents and path
 * segments, and translate comma lists through lookup maps. splitToList is the shared splitter, and
 * splitJoinWithAction is the split, map and join step behind the three translate functions.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.BusinessType
import com.jalderex.core.domain.entity.filters.ListingType
import com.jalderex.core.domain.entity.glossary.GenericItem

import java.text.Normalizer

private const val URL_QUERY_PARAMETERS_SEPARATOR = "&"
private const val AMENITIES_QUERY_PARAMETER = "amenities="
private const val BAR_SEPARATOR = "/"
private const val COMMA_SEPARATOR = ","
/**
 * Only the first amenities= value is read, cut at the next & or /, then split on commas:
 * "x=1&amenities=POOL, GYM/a&b=2" gives [POOL, GYM]. Returns null when the parameter is absent.
 */
fun String.getAmenitiesFromUrl() =
    if (this.contains(AMENITIES_QUERY_PARAMETER)) {
        this
            .substringAfter(AMENITIES_QUERY_PARAMETER)
            .substringBefore(URL_QUERY_PARAMETERS_SEPARATOR)
            .substringBefore(BAR_SEPARATOR)
            .splitToList()
    } else {
        null
    }

fun String?.getValueFromAddressOrEmpty(position: Int) =
    this.splitToList()?.get(position).orEmpty()

fun String?.getValueFromAddressOrNull(position: Int) =
    this.splitToList()?.get(position)

fun String.normalize(): String {
    // NFD splits an accented letter into its base letter plus a combining mark, and the regex
    // deletes the marks, so "São Paulo" becomes "sao paulo".
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
        .lowercase()
}

fun String.removeBusinessTypePath(): String {
    return this
    .replace("/${BusinessType.SALE.urlTranslation}/", "")
    .replace("/${BusinessType.RENTAL.urlTranslation}/", "")
    .replace("/${ListingType.DEVELOPMENT.urlTranslation}/", "")
    .replace("imoveis/", "")
}

fun String?.runIfHasValue(action: (String) -> Unit) {
    // Whitespace-only text still counts as a value and runs the action.
    takeIf { !this.isNullOrEmpty() }?.let(action)
}

fun String.sanitizePath(): String {
    // Only one leading slash is removed: "/rj" gives "rj", "//rj" gives "/rj".
    if (this.startsWith(BAR_SEPARATOR)) {
        return this.substring(1, this.length)
    }
    return this
}

/**
 * Parts are not trimmed before getItem, and any part mapped to null is dropped, so for "a,b,c"
 * with b unmapped only the results for a and c are joined.
 */
fun String.splitJoinWithAction(getItem: (String) -> String?): String =
    this.split(COMMA_SEPARATOR).mapNotNull(getItem).joinToString(COMMA_SEPARATOR)

/**
 * Returns null only for a null receiver; an empty string gives a list holding one empty item.
 */
fun String?.splitToList(separator: String = COMMA_SEPARATOR): List<String>? =
    this?.split(separator)?.map { it.trim() }

fun String.toLocationSuggestionType(): LocationSuggestionType {
    return LocationSuggestionType.values().find { it.value == this }
        ?: LocationSuggestionType.NONE
}

inline fun Any?.toStringOrNull(): String? {
    return try {
        this?.toString()
    } catch (e: Throwable) {
        null
    }
}

fun String.translateToGenericItemsKeysWithComma(map: Map<String, GenericItem>?): String {
    // Items are trimmed before lookup here, unlike in the other translate functions.
    return splitJoinWithAction { item ->
        map.firstKeyOf(item.trim())
    }
}

fun String.translateToGenericItemsValuesWithComma(map: Map<String, GenericItem>?): String {
    // PETS_ALLOWED and BALCONY match case-insensitively to fixed labels before the map is
    // consulted. Other items need an exact, untrimmed key match, and they are dropped when the map
    // is null.
    return splitJoinWithAction { item ->
        when (item.uppercase()) {
            "PETS_ALLOWED".uppercase() -> "Aceita pets"
            "BALCONY".uppercase() -> "Varanda/Sacada"
            else -> map?.entries?.find { (key) -> key == item }?.value?.singular
        }
    }
}

fun String.translateToUrlUnitTypeValuesWithComma(unitTypeUrlMap: Map<String, String>): String {
    return splitJoinWithAction { item ->
        unitTypeUrlMap[item]
    }
}
