/*
 * Collects search filter settings as string key/value pairs that are later sent as query
 * parameters. A Builder holds one FilterParams instance and changes it in place. Each with* call
 * writes, overwrites or removes keys in outputMap. Some calls also keep typed state next to the
 * map, such as the filter rule list, the suggestion list or the viewport. Several calls clear
 * related keys first, so call order matters: withViewport drops address keys, while withAddresses
 * and withSuggestions drop the viewport key. toQueryMap removes empty values, and
 * filterParamsAddresses reads the comma-joined address keys back into per-address objects.
 */
package com.jalderex.core.domain.entity.filters

import android.os.Parcel
import android.os.Parcelable
import com.jalderex.core.data.datasource.cloud.entity.Facet
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.Viewport
import com.jalderex.core.domain.entity.filters.extensions.addressCity
import com.jalderex.core.domain.entity.filters.extensions.addressLatitude
import com.jalderex.core.domain.entity.filters.extensions.addressLocationId
import com.jalderex.core.domain.entity.filters.extensions.addressLongitude
import com.jalderex.core.domain.entity.filters.extensions.addressNeighborhood
import com.jalderex.core.domain.entity.filters.extensions.addressState
import com.jalderex.core.domain.entity.filters.extensions.addressStreet
import com.jalderex.core.domain.entity.filters.extensions.addressZone
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.MetricUnit
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.exception.ErrorHandler
import com.jalderex.core.domain.ext.putNotNullOrEmpty
import com.jalderex.core.domain.ext.getValueFromAddressOrNull
import com.jalderex.core.domain.ext.splitToList

@Suppress("TooManyFunctions")
open class FilterParams() : Parcelable {
    var errorHandler: ErrorHandler? = null

    var viewPort: Viewport? = null

    /**
     * Backing lists for filterRules and suggestions; they are private to this class, so only the
     * Builder below changes them.
     */
    private val _filterRules = mutableListOf<FilterRule>()
    private val _suggestions = mutableListOf<Suggestion>()

    @Suppress("VariableNaming")
    internal val outputMap = mutableMapOf<String, String>()

    /**
     * Returns the backing list itself typed as read-only, not a copy, so a caller holding it sees
     * later Builder changes.
     */
    val filterRules: List<FilterRule> get() = _filterRules

    val suggestions: List<Suggestion> get() = _suggestions

    /**
     * Set by the Builder constructor and withBusiness, separately from the "business" map entry,
     * so the two can differ.
     */
    var business = ""

    /**
     * Reads the map entry, not the business field; getComparationValue uses this when building a
     * PRICE sort.
     */
    open val businessType: String? get() = outputMap["business"]

    /**
     * Null when addressState is absent. Otherwise it yields one entry per element that splitToList
     * gives from addressState, and each other field is taken at the same index from its own key.
     * This relies on withAddresses joining every field in the same address order.
     */
    val filterParamsAddresses: List<FilterParamsAddress>?
        get() = addressState()?.splitToList()?.mapIndexed { index, state ->
            FilterParamsAddress(
                city = addressCity().getValueFromAddressOrNull(index),
                zone = addressZone().getValueFromAddressOrNull(index),
                neighborhood = addressNeighborhood().getValueFromAddressOrNull(index),
                state = state,
                street = addressStreet().getValueFromAddressOrNull(index),
                locationId = addressLocationId().getValueFromAddressOrNull(index),
                latitude = addressLatitude().getValueFromAddressOrNull(index),
                longitude = addressLongitude().getValueFromAddressOrNull(index)
            )
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterParams> = object : Parcelable.Creator<FilterParams> {
            override fun createFromParcel(parcel: Parcel): FilterParams {
                parcel.readInt()
                return FilterParams()
            }

            override fun newArray(size: Int): Array<FilterParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Marker unitType for a rule that must not contribute to the unitTypes key; withFilterRule
         * and withFilterRules check for it.
         */
        val UNITTYPE_NONE = "UnitType_NONE"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    open class Builder {

        /**
         * The filterParams property initializer runs before this body, so a non-null business is
         * written into a fresh instance, both as the map entry and as the field.
         */
        constructor(business: String? = null) {
            business?.apply {
                filterParams.outputMap["business"] = this
                filterParams.business = this
            }
        }

        /**
         * Delegates first, which seeds a throwaway fresh instance, then replaces it with the given
         * one. Later calls therefore change the passed instance itself rather than a copy.
         */
        constructor(filterParams: FilterParams) : this(filterParams.business) {
            this.filterParams = filterParams
        }

        var filterParams: FilterParams = FilterParams()

        /**
         * Uses the last MAP and the last MY_LOCATION suggestion. Precedence is: map bounds as a
         * viewport, then the map point with a radius, then the my-location point with a radius,
         * otherwise nothing is added.
         */
        private fun createExtraOutputMap(suggestions: List<Suggestion>): Map<String, String> {

            val mapSuggestion =
                suggestions.findLast { it.type == LocationSuggestionType.MAP }
            val myLocationSuggestion =
                suggestions.findLast { it.type == LocationSuggestionType.MY_LOCATION }

            return mapSuggestion?.mapOption?.bounds?.toMapWithViewPort()
                ?: mapSuggestion?.point?.toMapWithPointAndRadius()
                ?: myLocationSuggestion?.point?.toMapWithPointAndRadius()
                ?: emptyMap()
        }

        /**
         * Only PRICE gets a third sort part, which embeds the business type read at call time.
         * withBusiness must come before orderBy for the sort to name it; for example, a business
         * type of SALE gives pricingInfos.businessType='SALE'.
         */
        private fun getComparationValue(orderType: OrderType): String? {
            return when (orderType) {
                OrderType.PRICE -> "sortFilter:pricingInfos.businessType='${filterParams.businessType}'"
                else -> null
            }
        }

        /**
         * Removes every key in the group before writing, so a key missing from data does not
         * survive from an earlier call. For example, if priceMin was 100 and data is {priceMax:
         * 500}, priceMin is removed and priceMax becomes "500".
         */
        private fun overrideKeyValues(keysToRemove: List<String>, data: Map<String, Any>) {
            removeKeys(keysToRemove)
            data.forEach { (key, value) ->
                filterParams.outputMap.putNotNullOrEmpty(key, value.toString())
            }
        }

        private fun removeAddressKeys() {
            // filter builds a separate list of keys before any removal, so the map is not changed
            // while its key set is being iterated.
            this.filterParams.outputMap.keys.filter { it.startsWith("address") }.forEach {
                this.filterParams.outputMap.remove(it)
            }
        }

        /**
         * Clears the four keys that withFilterRule and withFilterRules write; the typed rule list
         * is left as it is.
         */
        private fun removeFilterRules() {
            this.filterParams.outputMap.apply {
                remove("unitTypes")
                remove("unitSubTypes")
                remove("unitTypesV3")
                remove("usageTypes")

            }
        }

        private fun removeKeys(keysToRemove: List<String>) {
            keysToRemove.forEach {
                this.filterParams.outputMap.remove(it)
            }
        }

        /**
         * Clears everything a suggestion list can leave behind: address keys, the viewport and
         * radius that createExtraOutputMap may add, and the raw autoCompleteSuggestionList entry
         * that withFilterValues copies in. This also drops a viewport set by withViewport.
         */
        private fun removeSuggestions() {
            removeAddressKeys()
            this.filterParams._suggestions.clear()
            this.filterParams.outputMap.remove("autoCompleteSuggestionList")
            this.filterParams.outputMap.remove("viewport")
            this.filterParams.outputMap.remove("radius")
        }

        /**
         * The radius is fixed at 1km here, whatever withRadius set earlier.
         */
        private fun Point.toMapWithPointAndRadius(): Map<String, String> {
            return mapOf(
                "addressPointLat" to this.lat.toString(),
                "addressPointLon" to this.lon.toString(),
                "radius" to "1km"
            )
        }

        /**
         * Longitude comes before latitude, northeast before southwest; for example NE(lat 2, lon
         * 4) and SW(lat 1, lon 3) give "4,2|3,1".
         */
        private fun Viewport.toMapWithViewPort(): Map<String, String> {
            return mapOf("viewport" to "${northEast.lon},${northEast.lat}|${southWest.lon},${southWest.lat}")
        }

        /**
         * Returns the same instance the Builder keeps changing, so later with* calls still affect
         * the returned object.
         */
        open fun build() : FilterParams {
            return filterParams
        }

        fun orderBy(orderType: OrderType, orderMethod: OrderMethod): Builder {
            // RELEVANCE has an empty value, so it is expressed by having no sort key at all.
            if (orderType == OrderType.RELEVANCE) {
                this.filterParams.outputMap.remove("sort")
            } else {
                // The comparison part is null for anything except PRICE, and is then left out.
                val listOrder  = FilterOrder(listOfNotNull(orderType.value,orderMethod.value, getComparationValue(orderType)))
                this.filterParams.outputMap.putNotNullOrEmpty(
                    "sort",
                    listOrder.toString()
                )
            }
            return this
        }

        fun withAddressCity(addressCity: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("addressCity", addressCity)
            return this
        }

        fun withAddressLocationId(addressLocationId: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty(
                "addressLocationId",
                addressLocationId
            )
            return this
        }

        fun withAddressNeighborhood(addressNeighborhood: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty(
                "addressNeighborhood",
                addressNeighborhood
            )
            return this
        }

        fun withAddressPoint(point: Point?): Builder {
            this.apply {
                filterParams.outputMap.putNotNullOrEmpty(
                    "addressPointLat",
                    point?.lat.toString()
                )
                filterParams.outputMap.putNotNullOrEmpty(
                    "addressPointLon",
                    point?.lon.toString()
                )
            }
            return this
        }

        fun withAddressState(addressState: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("addressState", addressState)
            return this
        }

        fun withAddressStreet(addressStreet: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("addressStreet", addressStreet)
            return this
        }

        fun withAddressZone(addressZone: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("addressZone", addressZone)
            return this
        }

        /**
         * Every field is joined with commas in the same address order, so position i in each key
         * describes address i, which filterParamsAddresses depends on. For example, two addresses
         * give addressState "S1,S2" and addressCity "C1,C2".
         */
        fun withAddresses(addresses: List<Address>): Builder {
            this.withAddressState(addresses.joinToString(",") { it.state })
                .withAddressCity(addresses.joinToString(",") { it.city })
                .withAddressStreet(addresses.joinToString(",") { it.street })
                .withAddressLocationId(addresses.joinToString(",") { it.locationId })
                .withAddressNeighborhood(addresses.joinToString(",") { it.neighborhood })
            filterParams.outputMap.putNotNullOrEmpty(
                "addressPointLat",
                addresses.map { it.point?.lat }.joinToString(",")
            )
            filterParams.outputMap.putNotNullOrEmpty(
                "addressPointLon",
                addresses.map { it.point?.lon }.joinToString(",")
            )
            this.withAddressZone(addresses.joinToString(",") { it.zone })

            // An address search replaces a viewport search on the map, although the viewPort field
            // itself is left unchanged.
            if (filterParams.outputMap.contains("viewport")) {
                filterParams.outputMap.remove("viewport")
            }

            return this
        }

        fun withAmenities(amenities: List<String>): Builder {
            // An empty list removes the key instead of writing an empty value.
            if (amenities.isEmpty()) {
                filterParams.outputMap.remove("amenities")
            } else {
                filterParams.outputMap["amenities"] = amenities.joinToString(",")
            }
            return this
        }

        /**
         * Both area bounds are reset first, so a bound missing from data is cleared.
         */
        fun withAreaValues(data: Map<String, Any>): Builder {
            val range = arrayListOf(
                "usableAreasMin",
                "usableAreasMax"
            )

            overrideKeyValues(range, data)

            return this
        }

        fun withBathrooms(bathrooms: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("bathrooms", bathrooms)
            return this
        }

        fun withBedrooms(bedrooms: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("bedrooms", bedrooms)
            return this
        }

        /**
         * A null business keeps the previous field value.
         */
        open fun withBusiness(business: String?): Builder {
            filterParams.apply {
                this.business = business ?: this.business
            }
            filterParams.outputMap.putNotNullOrEmpty("business", business)
            return this
        }

        fun withCategoryPage(categoryPage: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("categoryPage", categoryPage)
            return this
        }

        fun withCityWiseStreet(): Builder {
            filterParams.outputMap["cityWiseStreet"] = "1"
            return this
        }

        fun withConstructionStatus(constructionStatus: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty(
                "constructionStatus",
                constructionStatus
            )
            return this
        }

        fun withDeduplication(): Builder {
            filterParams.outputMap["__zt"] = "mtc:deduplication"
            return this
        }

        fun withDevelopmentsSize(developmentsSize: Int): Builder {
            filterParams.outputMap["developmentsSize"] = developmentsSize.toString()
            return this
        }

        fun withDisplayAddressType(display: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("display", display)
            return this
        }

        fun withErrorHandler(errorHandler: ErrorHandler): Builder {
            this.filterParams.errorHandler = errorHandler
            return this
        }

        fun withExternalId(externalId: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("externalId", externalId)
            return this
        }

        /**
         * Uses each facet's actualName, joined with commas in list order.
         */
        fun withFacets(facets: List<Facet>): Builder {
            filterParams.outputMap.putNotNullOrEmpty("facets",
                facets.joinToString(",") { it.actualName }
            )
            return this
        }

        fun withFields(fields: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("fields", fields)
            return this
        }

        /**
         * Replaces the rule list with this single rule. Map keys are written only for a rule whose
         * unitType is not UNITTYPE_NONE, and only for its non-null fields. Keys for null fields
         * keep whatever an earlier call wrote.
         */
        fun withFilterRule(filterRule: FilterRule): Builder {
            filterParams._filterRules.clear()
            filterParams._filterRules.add(filterRule)

            if (filterRule.unitType != FilterParams.UNITTYPE_NONE) {
                filterRule.unitType?.let {
                    this.filterParams.outputMap["unitTypes"] = it
                }
                filterRule.unitSubTypes?.let {
                    this.filterParams.outputMap["unitSubTypes"] = it.joinToString(",")
                }
                filterRule.unitTypeV3?.let {
                    this.filterParams.outputMap["unitTypesV3"] = it
                }
                filterRule.usageType?.let {
                    this.filterParams.outputMap["usageTypes"] = it
                }
            }
            return this
        }

        fun withFilterRules(filterRules: List<FilterRule>?): Builder {

            // Null or empty input clears the four rule keys; the typed rule list is not changed in
            // this branch.
            if (filterRules.isNullOrEmpty()) {
                removeFilterRules()
            } else {
                filterParams._filterRules.clear()
                filterParams._filterRules.addAll(filterRules)

                // Rules marked UNITTYPE_NONE are left out of unitTypes but still count in the
                // other three keys.
                val unitTypesValues = filterRules
                    .filter { it.unitType != UNITTYPE_NONE }
                    .map { it.unitType }
                    .joinToString(",")

                // Subtypes are joined with commas within a rule and with "|" between rules. For
                // example, rules with [a, b] and [c] give "a,b|c". Rules without subtypes are
                // skipped, so positions need not match unitTypes.
                val unitSubTypes = filterRules.mapNotNull {
                    it.unitSubTypes
                }.map {
                    it.joinToString(",")
                }.toList().joinToString("|")

                // Rules without a V3 unit type or usage type are skipped.
                val unitTypesV3Values = filterRules.mapNotNull {
                    it.unitTypeV3
                }.joinToString(",")

                val usageTypes = filterRules.mapNotNull {
                    it.usageType
                }.joinToString(",")

                // If every rule is UNITTYPE_NONE, no unitTypes remain and all four keys are
                // cleared rather than written.
                if (unitTypesValues.isEmpty()) {
                    removeFilterRules()
                } else {
                    this.filterParams.outputMap.apply {
                        this["unitTypes"] = unitTypesValues
                        this["unitSubTypes"] = unitSubTypes
                        this["unitTypesV3"] = unitTypesV3Values
                        this["usageTypes"] = usageTypes
                    }
                }
            }

            return this
        }

        /**
         * Address keys are cleared first; then each entry is stored as its toString, including
         * lists. The typed keys are then applied: withSuggestions removes the raw
         * autoCompleteSuggestionList text again. A missing or non-list value makes as? give null,
         * which clears the rule keys and the suggestions.
         */
        fun withFilterValues(data: Map<String, Any>): Builder {
            removeAddressKeys()

            data.forEach { (key, value) ->
                this.filterParams.outputMap.putNotNullOrEmpty(key, value.toString())
            }

            withFilterRules(
                (data["selectedUnitTypes"] as? List<FilterRule>)
            )

            withSuggestions(
                (data["autoCompleteSuggestionList"] as? List<Suggestion>)
            )

            return this
        }

        fun withFrom(from: Int): Builder {
            filterParams.outputMap["from"] = from.toString()
            return this
        }

        fun withIncludeFields(includeFields: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("includeFields", includeFields)
            return this
        }

        fun withListingType(listingType: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("listingType", listingType)
            return this
        }

        /**
         * The three living-space counts are reset together, so a count missing from data is
         * cleared.
         */
        fun withLivingSpacesValues(data: Map<String, Any>): Builder {
            val keysToRemove = listOf("bedrooms", "bathrooms", "parkingSpaces")
            overrideKeyValues(keysToRemove, data)
            return this
        }

        fun withLocations(locations: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("locations", locations)
            return this
        }

        /**
         * Adds or overwrites keys without removing any earlier ones.
         */
        fun withMetadata(data: Map<String, String>): Builder {
            data.forEach { (key, value) ->
                this.filterParams.outputMap.putNotNullOrEmpty(key, value)
            }
            return this
        }

        /**
         * For each key, joins the distinct values from the maps that contain it; maps without the
         * key add nothing. For example, [{a:1,b:2},{a:1,b:3},{a:4}] gives a "1,4" and b "2,3", so
         * positions do not line up per map.
         */
        fun withMultipleMetadata(data: List<Map<String, String>>): Builder {
            val keys = data.map { it.keys }.flatten().distinct()

            keys.forEach { key ->
                val metaData = data
                    .filter { it.keys.contains(key) }
                    .map { it[key] }
                    .distinct()
                filterParams.outputMap[key] = metaData.joinToString(",")
            }

            return this
        }

        /**
         * A page of zero or less leaves any earlier page value in place; the same holds for the
         * price, rental and area setters below.
         */
        fun withPage(page: Int): Builder {
            if (page > 0) {
                filterParams.outputMap["page"] = page.toString()
            }
            return this
        }

        fun withParkingSpaces(parkingSpaces: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("parkingSpaces", parkingSpaces)
            return this
        }

        fun withPriceMax(priceMax: Int): Builder {
            if (priceMax > 0) {
                filterParams.outputMap["priceMax"] = priceMax.toString()
            }
            return this
        }

        fun withPriceMin(priceMin: Int): Builder {
            if (priceMin > 0) {
                filterParams.outputMap["priceMin"] = priceMin.toString()
            }
            return this
        }

        /**
         * Resets all three price bounds before writing data, so any bound missing from data is
         * cleared.
         */
        fun withPriceValues(data: Map<String, Any>): Builder {
            val range = arrayListOf(
                "priceMin",
                "priceMax",
                "rentalTotalPriceMax"
            )

            overrideKeyValues(range, data)

            return this
        }

        fun withQuery(query: String): Builder {
            filterParams.outputMap["q"] = query
            return this
        }

        /**
         * For example, 5 with KILOMETER gives "5km". withSuggestions removes radius, so this call
         * must come after it to take effect.
         */
        fun withRadius(value: Int, metricUnit: MetricUnit): Builder {
            filterParams.outputMap.putNotNullOrEmpty(
                "radius",
                when (metricUnit) {
                    MetricUnit.KILOMETER -> {
                        "${value}km"
                    }
                    MetricUnit.METER -> {
                        "${value}m"
                    }
                }
            )
            return this
        }

        fun withRefListingId(refListingId: String): Builder {
            filterParams.outputMap["refListingId"] = refListingId
            return this
        }

        fun withRentalTotalPriceMax(rentalTotalPriceMax: Int): Builder {
            if (rentalTotalPriceMax > 0) {
                filterParams.outputMap["rentalTotalPriceMax"] = rentalTotalPriceMax.toString()
            }
            return this
        }

        fun withSize(size: Int): Builder {
            filterParams.outputMap["size"] = size.toString()
            return this
        }

        fun withSort(sort: String): Builder {
            filterParams.outputMap.putNotNullOrEmpty("sort", sort)
            return this
        }

        fun withSuggestions(suggestionList: List<Suggestion>?): Builder {
            // Earlier suggestion state is always cleared, so passing null or an empty list removes
            // it.
            this.removeSuggestions()
            if (!suggestionList.isNullOrEmpty()) {

                // A leading map/location entry is dropped in favour of the others;
                // a trailing one keeps only the map/location entries.
                val suggestions = when {
                    // Worked cases: [X, MAP] keeps [MAP]; [MAP, X, Y] keeps [X, Y]; [X, MAP, Y]
                    // falls to the last branch and keeps [X, Y].
                    suggestionList.size == 1 -> suggestionList
                    suggestionList.first().type == LocationSuggestionType.MAP ||
                        suggestionList.first().type == LocationSuggestionType.MY_LOCATION ->
                        suggestionList.filter { it.type != LocationSuggestionType.MAP && it.type != LocationSuggestionType.MY_LOCATION }
                    suggestionList.last().type == LocationSuggestionType.MAP ||
                        suggestionList.last().type == LocationSuggestionType.MY_LOCATION ->
                        suggestionList.filter { it.type == LocationSuggestionType.MAP || it.type == LocationSuggestionType.MY_LOCATION }
                    else ->
                        suggestionList.filter { !(it.type == LocationSuggestionType.MAP || it.type == LocationSuggestionType.MY_LOCATION) }
                }

                this.filterParams._suggestions.clear()
                this.filterParams._suggestions.addAll(suggestions)
                // After the first-entry and last branches no MAP or MY_LOCATION entries remain, so
                // this only adds a viewport or point when the list was a single entry or kept only
                // map/location entries.
                val extraMap = this.createExtraOutputMap(suggestions)
                this.filterParams.outputMap.putAll(extraMap)

                val suggestionsMetadata = suggestions.map { it.metadata }
                val keys = suggestionsMetadata.flatMap { it.keys }

                // associateWith merges duplicate keys, so each metadata key appears once no matter
                // how many suggestions carry it.
                val reducedMetadata = keys.associateWith {
                    mutableListOf<String>()
                }

                // Every key gets one slot per suggestion, with "" where a suggestion lacks it, so
                // position i refers to suggestion i across all keys. For example, [{k1:A}, {k1:B,
                // k2:Z}] gives k1 "A,B" and k2 ",Z".
                for ((key, value) in reducedMetadata) {
                    for (metadata in suggestionsMetadata) {
                        value.add(metadata[key] ?: "")
                    }
                }

                val joinedMetadata = reducedMetadata.mapValues { it.value.joinToString(",") }

                this.filterParams.outputMap.remove("autoCompleteSuggestionList")
                // Metadata is written after extraMap, so any key they share takes the metadata
                // value.
                this.filterParams.outputMap.putAll(joinedMetadata)
            }
            return this
        }

        fun withSuperPremiumSize(size: Int): Builder {
            filterParams.outputMap["superPremiumSize"] = size.toString()
            return this
        }

        fun withText(text: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("text", text)
            return this
        }

        fun withUnitType(unitType: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("unitType", unitType)
            return this
        }

        fun withUnitTypes(unitTypes: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("unitTypes", unitTypes)
            return this
        }

        fun withUriCategoryName(uriCategoryName: String?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("uriCategoryName", uriCategoryName)
            return this
        }

        fun withUsableAreasMax(usableAreasMax: Int): Builder {
            if (usableAreasMax > 0) {
                filterParams.outputMap["usableAreasMax"] = usableAreasMax.toString()
            }
            return this
        }

        fun withUsableAreasMin(usableAreasMin: Int): Builder {
            if (usableAreasMin > 0) {
                filterParams.outputMap["usableAreasMin"] = usableAreasMin.toString()
            }
            return this
        }

        fun withUsageTypes(usageTypes: String?): Builder {
            this.filterParams.outputMap.putNotNullOrEmpty(
                "usageTypes",
                usageTypes
            )
            return this
        }

        fun withVideosOrVirtualTour(hasVideosOrVirtualTour: Boolean): Builder {
            if (hasVideosOrVirtualTour) {
                // True writes "true"; false removes the key, so the parameter is never sent as
                // "false". withVirtualTour follows the same rule.
                filterParams.outputMap["hasVideosOrVirtualTour"] = hasVideosOrVirtualTour.toString()
            } else {
                filterParams.outputMap.remove("hasVideosOrVirtualTour")
            }
            return this
        }

        /**
         * Stores the viewport both as a field and as its toString in the map, then clears address
         * keys, so a viewport search replaces an address search.
         */
        fun withViewport(viewport: Viewport): Builder {
            filterParams.viewPort = viewport
            filterParams.outputMap["viewport"] = viewport.toString()

            this.removeAddressKeys()
            return this
        }

        fun withVirtualTour(hasVirtualTour: Boolean): Builder {
            if (hasVirtualTour) {
                filterParams.outputMap["hasVirtualTour"] = hasVirtualTour.toString()
            } else {
                filterParams.outputMap.remove("hasVirtualTour")
            }
            return this
        }

        fun withWarranties(warranties: List<String>?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("warranties", warranties?.joinToString(","))
            return this
        }

        /**
         * Writes the same unitTypes key as the String overload and withFilterRules; whichever of
         * these runs last wins.
         */
        fun withUnitTypes(values: List<String>?): Builder {
            filterParams.outputMap.putNotNullOrEmpty("unitTypes", values?.joinToString(","))
            return this
        }
    }

    /**
     * value is the first part of the sort string built in orderBy.
     */
    enum class OrderType(val value: String) {
        AREA("usableAreas"),
        UPDATE_DATE("updatedAt"),
        PRICE("pricingInfos.price"),
        RELEVANCE("");
    }

    enum class OrderMethod(val value: String) {
        ASC("ASC"),
        DESC("DESC");
    }

    fun toQueryMap(): Map<String, String> {
        // filterValues builds a new map, leaving outputMap itself unchanged, without entries whose
        // value is an empty string.
        return outputMap.filterValues { it.isNotEmpty() }
    }
}
