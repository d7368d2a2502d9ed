/*
 * Converts a FilterParams into a SavedSearch entity by reading each filter through the imported
 * extension functions and filling a default SavedSearch via copy. The caller supplies the search
 * name, link, origin and notification flag. Every other field comes from the filters, so the saved
 * search reflects the filter state at the time of the call.
 */
package com.jalderex.core.domain.mapper

import com.google.gson.Gson
import com.jalderex.core.domain.entity.filters.BusinessType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.bathrooms
import com.jalderex.core.domain.entity.filters.extensions.bedrooms
import com.jalderex.core.domain.entity.filters.extensions.listingType
import com.jalderex.core.domain.entity.filters.extensions.parkingSpaces
import com.jalderex.core.domain.entity.filters.extensions.priceMax
import com.jalderex.core.domain.entity.filters.extensions.priceMin
import com.jalderex.core.domain.entity.filters.extensions.query
import com.jalderex.core.domain.entity.filters.extensions.sort
import com.jalderex.core.domain.entity.filters.extensions.toSavedSearchesAddresses
import com.jalderex.core.domain.entity.filters.extensions.unitTypes
import com.jalderex.core.domain.entity.filters.extensions.unitTypesV3
import com.jalderex.core.domain.entity.filters.extensions.usableAreasMax
import com.jalderex.core.domain.entity.filters.extensions.usableAreasMin
import com.jalderex.core.domain.entity.savedsearches.SavedSearch

internal object FilterParamsMapper {

    /**
     * Nullable text filters become an empty string, and the list filters (query, unitTypesV3,
     * unitTypes) are comma-joined, so ["a", "b"] gives "a,b" and null gives "". Price and area
     * bounds go through toString as returned. Facets hold the toQueryMap result serialized as JSON
     * by Gson, filterSource is always "0", and a null businessType falls back to
     * BusinessType.SALE.value.
     */
    fun FilterParams.toSavedSearch(
        searchName: String,
        filterParamsUrl: String,
        source: String,
        isNotificationEnabled: Boolean
    ): SavedSearch = SavedSearch()
        .copy(
            name = searchName,
            query = this.query()?.joinToString(separator = ",") ?: "",
            addresses = this.toSavedSearchesAddresses(),
            priceMin = this.priceMin().toString(),
            priceMax = this.priceMax().toString(),
            filterSource = "0",
            listingType = this.listingType() ?: "",
            bedrooms = this.bedrooms() ?: "",
            bathrooms = this.bathrooms() ?: "",
            parkingSpaces = this.parkingSpaces() ?: "",
            areaMin = this.usableAreasMin().toString(),
            areaMax = this.usableAreasMax().toString(),
            sort = this.sort() ?: "",
            unitTypesV3 = this.unitTypesV3()?.joinToString(separator = ",") ?: "",
            unitTypes = this.unitTypes()?.joinToString(separator = ",") ?: "",
            facets = Gson().toJson(this.toQueryMap()),
            notificationEnabled = isNotificationEnabled,
            link = filterParamsUrl,
            origin = source,
            businessType = this.businessType ?: BusinessType.SALE.value
        )
}
