/*
 * Extension functions that build the query map for a filtered search from FilterParams, and
 * helpers that look up glossary keys. The four add… functions each write a fixed key or
 * glossary-derived keys into the receiver map, so several can be applied one after another to the
 * same map.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.addressState
import com.jalderex.core.domain.entity.filters.extensions.buildAddressQueryParam
import com.jalderex.core.domain.entity.filters.extensions.hasVirtualTour
import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.glossary.Glossary
import java.util.Locale

private const val COMMA_SEPARATOR = ","

fun MutableMap<String, String>.addQueryParameters(
    deeplinkFilterGlossary: Map<String, String>,
    glossary: Glossary,
    filterParams: FilterParams
) {
    // Each filter entry is written under the URL key whose glossary value equals the filter key,
    // holding the translated value; entries with a null key are skipped.
    filterParams.toQueryMap()
        .forEach { (queryKey, translationKey) ->
            queryKey?.let { filterQueryKey ->
                val urlFilterKey = deeplinkFilterGlossary.filterValues { it == filterQueryKey }.keys.firstOrNull()
                val urlFilterValue = urlFilterKey?.let {
                    glossary.translateToGenericItemsValues(filterQueryKey, translationKey)
                }

                // A translated value is written only when both the URL key and the translation
                // exist, so an untranslatable filter leaves any earlier value in place.
                if (urlFilterKey != null && urlFilterValue != null) {
                    this[urlFilterKey] = urlFilterValue
                }
            }
        }
}

fun MutableMap<String, String>.addUnitTypeQueryParameter(
    unitTypeUrlGlossary: Map<String, String>,
    filterParams: FilterParams
) {
    val unitTypes = filterParams.toQueryMap()
    // Only "unitTypesV3" is read, and its translation is stored under "tipos"; without that entry
    // the map is left unchanged.
    if (unitTypes.containsKey("unitTypesV3")) {
        unitTypes["unitTypesV3"]?.let {
            it.translateToUrlUnitTypeValuesWithComma(
                unitTypeUrlGlossary
            ).let { unitTypes ->
                this["tipos"] = unitTypes
            }
        }
    }
}

fun MutableMap<String, String>.addVirtualTourParameter(filterParams: FilterParams) {
    if (filterParams.hasVirtualTour()) {
        this["visitaVirtual"] = "true"
    } else {
        // Removing the key clears a stale flag when the receiver map is reused.
        this.remove("visitaVirtual")
    }
}

fun MutableMap<String, String>.addAddressesParameter(filterParams: FilterParams) {
    // A null or empty address state leaves any existing "onde" value untouched.
    if (!filterParams.addressState().isNullOrEmpty()) {
        this["onde"] = filterParams.buildAddressQueryParam()
    }
}

/**
 * Matching ignores case and skips deprecated items, so "casa" matches an item whose singular is
 * "Casa". The result is null for a null map or when nothing matches.
 */
fun Map<String, GenericItem>?.firstKeyOf(
    value: String
): String? = this
    ?.filterValues {
        (
                value.uppercase(Locale.ROOT) == it.singular.uppercase(Locale.ROOT)
                        || value.uppercase(Locale.ROOT) == it.plural.uppercase(Locale.ROOT)
                        ) && !it.deprecated
    }
    ?.keys
    ?.firstOrNull()

/**
 * Works on a copy and keeps the glossary keys whose value appears in the list that splitToList
 * produces. For example, unitTypes "X" with a glossary {k1 = "X", k2 = "Y"} becomes "k1". When
 * nothing matches, the original value stays.
 */
fun Map<String, String>.translateUnitTypesIfNecessary(unitTypeGlossary: Map<String, String>) = toMutableMap()
    .apply {
        get("unitTypes").splitToList()?.let { unitTypeValue ->
            unitTypeGlossary
                .filter { unitTypeValue.contains(it.value) }
                .keys
                .toList()
                .apply { if (this.isNotEmpty()) put("unitTypes", this.joinToString(COMMA_SEPARATOR)) }
        }
    }
