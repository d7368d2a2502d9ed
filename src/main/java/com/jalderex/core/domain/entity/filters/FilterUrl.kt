package com.jalderex.core.domain.entity.filters

import com.jalderex.core.domain.entity.filters.extensions.toIntOrZero
import com.jalderex.core.domain.ext.splitToList

/**
 * Filter state read from a listing URL. Zero in a numeric bound and an empty string or list mean
 * the filter is not set.
 */
data class FilterUrl(
    val businessType: BusinessType = BusinessType.SALE,
    val bathrooms: String = "",
    val bedrooms: String = "",
    val parkingSpaces: String = "",
    val hasVirtualTour: Boolean = false,
    val hasVideosOrVirtualTour: Boolean = false,
    val addresses: List<String> = emptyList(),
    val amenities: List<String> = emptyList(),
    val unitTypes: List<String> = emptyList(),
    val warranties: List<String> = emptyList(),
    val areaMin: Int = 0,
    val areaMax: Int = 0,
    val priceMin: Int = 0,
    val priceMax: Int = 0,
    val rentalTotalPriceMax: Int = 0,
    val isRentalTotalPrice: Boolean = false
) {
    companion object {
        /**
         * Missing or empty keys fall back to the defaults, and numbers that fail to parse become
         * 0. Flags are true for any non-empty value, so "false" also sets them. The URL key
         * "usableAreasMin/Max" maps to areaMin/areaMax, and "totalPrice" maps to
         * isRentalTotalPrice. Any path that does not start with the rental translation (after its
         * leading slash, as in "/aluguel/rj/rio-de-janeiro") counts as SALE.
         */
        fun buildFilterUrl(
            path: String,
            urlQueryMap: Map<String, String>
        ) = FilterUrl(
            businessType = if (path.trimStart('/').startsWith(BusinessType.RENTAL.urlTranslation)) BusinessType.RENTAL else BusinessType.SALE,
            bathrooms = urlQueryMap["bathrooms"].orEmpty(),
            bedrooms = urlQueryMap["bedrooms"].orEmpty(),
            parkingSpaces = urlQueryMap["parkingSpaces"].orEmpty(),
            addresses = urlQueryMap["addresses"]?.splitToList(";").orEmpty(),
            amenities = urlQueryMap["amenities"]?.splitToList().orEmpty(),
            unitTypes = urlQueryMap["unitTypes"]?.splitToList().orEmpty(),
            priceMin = urlQueryMap["priceMin"].toIntOrZero(),
            priceMax = urlQueryMap["priceMax"].toIntOrZero(),
            rentalTotalPriceMax = urlQueryMap["rentalTotalPriceMax"].toIntOrZero(),
            areaMin = urlQueryMap["usableAreasMin"].toIntOrZero(),
            areaMax = urlQueryMap["usableAreasMax"].toIntOrZero(),
            hasVirtualTour = !urlQueryMap["hasVirtualTour"].isNullOrEmpty(),
            hasVideosOrVirtualTour = !urlQueryMap["hasVideosOrVirtualTour"].isNullOrEmpty(),
            warranties = urlQueryMap["warranties"]?.splitToList().orEmpty(),
            isRentalTotalPrice = !urlQueryMap["totalPrice"].isNullOrEmpty()
        )
    }
}
