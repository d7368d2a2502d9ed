/*
 * Builds a Glossary from a JSON tree in which each category sits under items.<name>.items as an
 * object keyed by item id. Each category becomes a map from that key to an item deserialized by
 * Gson: amenities become AmenityItem and every other category becomes GenericItem.
 */
package com.jalderex.core.domain.mapper

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.glossary.Glossary

/**
 * Walks rootObject.items[memberName].items. If any level is missing or is not an object, this
 * throws an exception rather than returning an empty set.
 */
fun getEntrySet(rootObject: JsonObject, memberName: String): Set<MutableMap.MutableEntry<String, JsonElement>> =
    rootObject["items"].asJsonObject[memberName].asJsonObject["items"].asJsonObject.entrySet()

fun jsonToGlossary(json: JsonObject): Glossary = Glossary().also { glossary ->
    glossary.amenities = toAmenities(json, "amenity")
    glossary.businessType = toGenericItemType(json, "businessType")
    glossary.constructionStatus = toGenericItemType(json, "constructionStatus")
    glossary.displayAddress = toGenericItemType(json, "displayAddress")
    glossary.listingStatus = toGenericItemType(json, "listingStatus")
    glossary.listingType = toGenericItemType(json, "listingType")
    glossary.publicationType = toGenericItemType(json, "publicationType")
    glossary.period = toGenericItemType(json, "period")
    glossary.propertyType = toGenericItemType(json, "propertyType")
    glossary.unitType = toGenericItemType(json, "unitType")
    glossary.unitSubType = toGenericItemType(json, "unitSubType")
    glossary.categories = toGenericItemType(json, "categories")
    glossary.states = toGenericItemType(json, "state")
}

fun toAmenities(rootObject: JsonObject, memberName: String): Map<String, AmenityItem> =
    getEntrySet(rootObject, memberName)
        .map { entry ->
            entry.value.asJsonObject.addProperty("id", entry.key)
            // The id property was just added to the entry's JSON object, so the parsed AmenityItem
            // carries its own key. This also changes the caller's json tree in place.
            entry.key to Gson().fromJson(entry.value, AmenityItem::class.java)
        }.toMap()

fun toGenericItemType(rootObject: JsonObject, memberName: String): Map<String, GenericItem> =
    getEntrySet(rootObject, memberName)
        .map { entry ->
            entry.key to Gson().fromJson(entry.value, GenericItem::class.java)
        }.toMap()
