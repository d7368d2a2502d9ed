/*
 * Counts how many filter groups are active in the FilterParams held by the local store. Ten
 * predicates over the stored params are each turned into 0 or 1 by a helper and summed, so the
 * total ranges from 0 to 10. Paired values share one slot: minimum and maximum price count once,
 * as do minimum and maximum usable area, and amenities with the free-text query.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.amenities
import com.jalderex.core.domain.entity.filters.extensions.bathrooms
import com.jalderex.core.domain.entity.filters.extensions.bedrooms
import com.jalderex.core.domain.entity.filters.extensions.hasUnitTypes
import com.jalderex.core.domain.entity.filters.extensions.hasVideosOrVirtualTour
import com.jalderex.core.domain.entity.filters.extensions.hasVirtualTour
import com.jalderex.core.domain.entity.filters.extensions.parkingSpaces
import com.jalderex.core.domain.entity.filters.extensions.priceMax
import com.jalderex.core.domain.entity.filters.extensions.priceMin
import com.jalderex.core.domain.entity.filters.extensions.query
import com.jalderex.core.domain.entity.filters.extensions.usableAreasMax
import com.jalderex.core.domain.entity.filters.extensions.usableAreasMin

class GetFilterAppliedCountInteractor(
    private val localRepository: LocalStoreRepository<FilterParams>
) {
    fun execute(shouldCountAddress: Boolean = true): Int {
        // With nothing stored the result is 0. The lambdas below take no parameter, so each it
        // refers to the stored params from this let.
        return localRepository.getResponse()?.let {
            // Example: priceMin 1000 with priceMax 0 plus a non-empty bedrooms list gives 2.
            // Address suggestions add 1 only when shouldCountAddress is true.
            getFilterItemCount { it.hasUnitTypes() } +
                getFilterItemCount { it.bedrooms().isNullOrEmpty().not() } +
                getFilterItemCount { it.bathrooms().isNullOrEmpty().not() } +
                getFilterItemCount { it.parkingSpaces().isNullOrEmpty().not() } +
                getFilterItemCount { it.priceMax() > 0 || it.priceMin() > 0 } +
                getFilterItemCount { it.usableAreasMax() > 0 || it.usableAreasMin() > 0 } +
                getFilterItemCount { it.suggestions.isNotEmpty() && shouldCountAddress } +
                getFilterItemCount { it.hasVideosOrVirtualTour() } +
                getFilterItemCount { it.hasVirtualTour() } +
                getFilterItemCount { it.amenities().isNullOrEmpty().not() || it.query().isNullOrEmpty().not() }
        } ?: 0
    }

    private fun getFilterItemCount(function: () -> Boolean): Int {
        return if (function()) 1 else 0
    }
}
