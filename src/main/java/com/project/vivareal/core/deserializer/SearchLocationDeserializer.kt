/*
 * Builds a SearchLocation from a JSON location object; the String overload parses the text with an
 * injected Gson and hands the object to the JsonObject overload. Address fields are copied first.
 * Then the level and display name come either from a level code the caller passes or, when it
 * passes none, from the object's urlLevel. Coordinates are set only when geoLocation and its
 * location are not JSON null, and url and listing count are read last.
 */
package com.project.vivareal.core.deserializer

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.project.vivareal.pojos.SearchLocation
import org.koin.java.KoinJavaComponent

class SearchLocationDeserializer {

    /**
     * Resolved lazily from Koin on first use, so only deserialize(String) needs a Gson registered.
     */
    private val gson: Gson by KoinJavaComponent.inject(Gson::class.java)

    fun deserialize(json: String): SearchLocation {
        val jsonLocation: JsonObject = gson.fromJson(json, JsonObject::class.java)
        return deserialize(jsonLocation)
    }

    /**
     * A null level means the level is derived from urlLevel instead.
     */
    fun deserialize(
        jsonLocation: JsonObject,
        level: String? = null
    ): SearchLocation {
        val searchLocation = SearchLocation()

        val address: JsonObject = jsonLocation.getAsJsonObject("address")

        with(searchLocation) {
            // Gson returns null for an absent key, so a missing address field makes its read
            // throw.
            locationId = address.get("locationId").asString
            state = address.get("state").asString
            city = address.get("city").asString
            neighborhood = address.get("neighborhood").asString
            this@with.address = address.get("street").asString
            zone = address["zone"].asString
        }

        // Level codes: PPL = city, NBH = neighborhood, STR = street
        if (level != null) {
            searchLocation.level = level
            // An unknown code is still stored as the level but leaves name unset.
            when (level) {
                "PPL" -> searchLocation.name = searchLocation.city
                "NBH" -> searchLocation.name = searchLocation.neighborhood
                "STR" -> searchLocation.name = searchLocation.address
            }
        } else {
            val urlLevel: String = jsonLocation.get("urlLevel").asString
            // "city" maps to PPL and "street" to STR; every other urlLevel falls back to NBH.
            searchLocation.level = if ("city" == urlLevel) "PPL" else if ("street" == urlLevel) "STR" else "NBH"

            // For example, urlLevel "zone" gives level NBH and the neighborhood as the name.
            searchLocation.name =
                if ("city" == urlLevel) searchLocation.city else if ("street" == urlLevel) searchLocation.address else searchLocation.neighborhood
            // A street-level location keeps its street, which its subtitle shows.
            searchLocation.street = if ("street" == urlLevel) searchLocation.address else searchLocation.street
        }

        // The geoLocation key must be present; only a JSON null value is skipped.
        val locationJson: JsonElement = address.get("geoLocation")

        if (!locationJson.isJsonNull) {
            val geoLocation: JsonObject = locationJson.asJsonObject
            if (!geoLocation.get("location").isJsonNull) {
                val locationObject: JsonObject = geoLocation.get("location").asJsonObject
                searchLocation.longitude = locationObject.get("lon").asDouble
                searchLocation.latitude = locationObject.get("lat").asDouble
            }
        }

        searchLocation.url = jsonLocation.get("url").asString
        searchLocation.listingsCount = jsonLocation.get("listingCount").asLong

        return searchLocation
    }
}
