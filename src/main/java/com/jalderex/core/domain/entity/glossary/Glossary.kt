/*
 * Holds glossary sections, each a nullable map from code to item, and answers lookups and filter
 * translations from them. getState matches a code or a display name after normalize(); the other
 * getters need the exact code and fall back to an empty GenericItem. sectionOf picks the section
 * for a filter key. A key it does not know, or a section that is still null, leaves filter values
 * unchanged.
 */
package com.jalderex.core.domain.entity.glossary

import com.jalderex.core.domain.ext.normalize
import com.jalderex.core.domain.ext.translateToGenericItemsKeysWithComma
import com.jalderex.core.domain.ext.translateToGenericItemsValuesWithComma

/**
 * Display names of the listing codes, by section; each section maps a code to its item.
 */
class Glossary {
    var amenities: Map<String, AmenityItem>? = null
    var businessType: Map<String, GenericItem>? = null
    var constructionStatus: Map<String, GenericItem>? = null
    var displayAddress: Map<String, GenericItem>? = null
    var listingStatus: Map<String, GenericItem>? = null
    var listingType: Map<String, GenericItem>? = null
    var publicationType: Map<String, GenericItem>? = null
    var period: Map<String, GenericItem>? = null
    var propertyType: Map<String, GenericItem>? = null
    var unitType: Map<String, GenericItem>? = null
    var unitSubType: Map<String, GenericItem>? = null
    var categories: Map<String, GenericItem>? = null
    var states: Map<String, GenericItem>? = null

    /**
     * The state whose code or name matches, ignoring case and accents; an unknown state gives
     * itself as both code and name.
     */
    fun getState(acronym: String?): Pair<String, GenericItem> {
        // A null acronym is treated as "", and the first matching entry in the map's iteration
        // order wins.
        val value = acronym.orEmpty().normalize()
        // No match, or no states loaded yet, echoes the input: "XY" gives ("XY", GenericItem("XY",
        // "XY")).
        return states?.entries?.find { (key, item) ->
            key.normalize() == value || item.singular.normalize() == value
        }?.toPair() ?: (acronym.orEmpty() to GenericItem(acronym.orEmpty(), acronym.orEmpty()))
    }

    fun getConstructionStatus(code: String?): Pair<String, GenericItem> = constructionStatus.pairOf(code)

    fun getPublicationType(code: String?): Pair<String, GenericItem> = publicationType.pairOf(code)

    /**
     * Amenity codes without a glossary entry are dropped.
     */
    fun toAmenityItems(amenities: List<String>?): List<AmenityItem> =
        amenities?.mapNotNull { this.amenities?.get(it) }.orEmpty()

    /**
     * Codes of a filter value (comma separated) turned into their names; filters without a
     * glossary section keep their value.
     */
    fun translateToGenericItemsValues(key: String, value: String): String? =
        sectionOf(key)?.let { value.translateToGenericItemsValuesWithComma(it) } ?: value

    /**
     * The reverse of translateToGenericItemsValues: names of a filter value turned into codes.
     */
    fun translateToGenericItemsKeys(key: String, value: String): String? =
        sectionOf(key)?.let { value.translateToGenericItemsKeysWithComma(it) } ?: value

    /**
     * Both "business" and "businessType" map to one section, and the plural filter keys map to the
     * singular fields. Keys that are not listed here, such as "period" or "propertyType", pass
     * through untranslated.
     */
    private fun sectionOf(filterKey: String): Map<String, GenericItem>? = when (filterKey) {
        "amenities" -> amenities
        "business", "businessType" -> businessType
        "constructionStatus" -> constructionStatus
        "listingType" -> listingType
        "publicationType" -> publicationType
        "unitTypes" -> unitType
        "unitSubTypes" -> unitSubType
        "addressState" -> states
        else -> null
    }

    /**
     * Exact lookup: a missing code gives (code, GenericItem()), and a null code gives ("",
     * GenericItem()).
     */
    private fun Map<String, GenericItem>?.pairOf(code: String?): Pair<String, GenericItem> =
        code.orEmpty() to (this?.get(code) ?: GenericItem())
}
