/*
 * Gson deserializer that turns a location search response into a SearchLocationResult. It reads up
 * to three sections in a fixed order (city, neighborhood, street) and builds each with the same
 * steps under the codes PPL, NBH and STR. Each location is passed to SearchLocationDeserializer
 * with its section's code, so level and name follow the group rather than urlLevel. Sections that
 * are absent or hold no locations are left out, so the result holds zero to three groups.
 */
package com.project.vivareal.core.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.project.vivareal.core.net.responses.SearchLocationResult
import com.project.vivareal.pojos.SearchLocation
import com.project.vivareal.pojos.SearchLocationList
import java.lang.reflect.Type

class SearchLocationListDeserializer : JsonDeserializer<SearchLocationResult> {

    /**
     * A single instance is reused for every location; only its JsonObject overload is called,
     * which does not touch its Gson.
     */
    private var searchLocationDeserializer = SearchLocationDeserializer()

    /**
     * The type and context are ignored; parsing never depends on them.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SearchLocationResult {
        return deserialize(json)
    }

    /**
     * Keeps the array order and gives every location in the group the same level code.
     */
    private fun getSearchLocationList(
        locations: JsonArray,
        group: String,
        maxScore: Double
    ): SearchLocationList {
        val searchLocationList = SearchLocationList()
        searchLocationList.group = group
        searchLocationList.locationList = arrayListOf()
        searchLocationList.maxScore = maxScore

        for (i in 0 until locations.size()) {
            val jsonElement: JsonElement = locations.get(i)
            // Every array element must be an object, or asJsonObject throws.
            val jsonObject: JsonObject = jsonElement.asJsonObject
            val searchLocation: SearchLocation =
                searchLocationDeserializer.deserialize(jsonObject, group)
            searchLocationList.locationList.add(searchLocation)
        }

        return searchLocationList
    }

    fun deserialize(jsonNode: JsonElement): SearchLocationResult {
        val groups: MutableList<SearchLocationList?> = mutableListOf()

        val jsonObject: JsonObject = jsonNode.asJsonObject

        if (jsonObject.has("city")) {
            val city: JsonObject = jsonObject.getAsJsonObject("city")
            // Stays 0.0 when the section has no maxScore.
            var maxScore = 0.0

            if (city.has("maxScore")) {
                maxScore = city.get("maxScore").asDouble
            }

            // Once a section is present, its result object and locations array must both exist.
            val locations: JsonArray =
                city.getAsJsonObject("result").getAsJsonArray("locations")
            val searchLocationList: SearchLocationList =
                getSearchLocationList(locations, "PPL", maxScore)
            // For example, {"city":{"result":{"locations":[]}}} yields no city group at all.
            if (searchLocationList.locationList.size > 0) {
                groups.add(searchLocationList)
            }
        }

        if (jsonObject.has("neighborhood")) {
            val neighborhood: JsonObject = jsonObject.getAsJsonObject("neighborhood")
            var maxScore = 0.0

            if (neighborhood.has("maxScore")) {
                maxScore = neighborhood.get("maxScore").asDouble
            }

            val locations: JsonArray =
                neighborhood.getAsJsonObject("result").getAsJsonArray("locations")
            val searchLocationList = getSearchLocationList(locations, "NBH", maxScore)
            if (searchLocationList.locationList.size > 0) {
                groups.add(searchLocationList)
            }
        }

        if (jsonObject.has("street")) {
            val street: JsonObject = jsonObject.getAsJsonObject("street")
            var maxScore = 0.0

            if (street.has("maxScore")) {
                maxScore = street.get("maxScore").asDouble
            }

            val locations: JsonArray =
                street.getAsJsonObject("result").getAsJsonArray("locations")
            val searchLocationList = getSearchLocationList(locations, "STR", maxScore)
            if (searchLocationList.locationList.size > 0) {
                groups.add(searchLocationList)
            }
        }

        // Groups are listed city, then neighborhood, then street, whichever are present.
        return SearchLocationResult(groups)
    }
}
