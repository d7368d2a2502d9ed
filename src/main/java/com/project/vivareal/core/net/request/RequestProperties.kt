/*
 * Builds the listing search from the stored filter, then maps the interactor's result into
 * listings, the mixed list and their counts. The filter is re-read on every call, and paging,
 * viewport, amenities and sort are layered on top of it. The single result is returned as an
 * Observable.
 */
package com.project.vivareal.core.net.request

import com.google.android.gms.maps.model.LatLng
import com.jalderex.core.domain.entity.Viewport
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.net.responses.SearchResponse
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.PropertyCount
import io.reactivex.Observable

/**
 * Searches a page of listings with the saved filter, inside the map bounds when given and in the
 * order the user picked in the sort dialog.
 */
class RequestProperties(
    private val getListingsInteractor: GetListingsInteractor,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val systemPreferences: SystemPreferences
) {

    /**
     * Pages start at 0, each of PAGE_SIZE listings. The POI types narrow the search to listings
     * with those amenities.
     */
    fun requestPropertiesFilters(
        northEast: LatLng?,
        southWest: LatLng?,
        page: Int,
        saveFilterParams: Boolean,
        poiTypes: List<String> = emptyList()
    ): Observable<PropertyResult> {
        // A missing stored filter falls back to an empty FilterParams. Example: page 2 starts at
        // 70 with size 35, so consecutive pages never overlap.
        val builder = FilterParams.Builder(loadFilterParamsInteractor.execute() ?: FilterParams())
            .withFrom(page * PAGE_SIZE)
            .withSize(PAGE_SIZE)
        // The viewport is set only when both corners are known; otherwise the stored filter's
        // viewport, if any, stays as loaded. Viewport takes the south-west point first, and each
        // Point takes latitude, then longitude.
        if (northEast != null && southWest != null) {
            builder.withViewport(Viewport(Point(southWest.latitude, southWest.longitude), Point(northEast.latitude, northEast.longitude)))
        }
        // An empty list leaves the stored amenities as they were instead of clearing them.
        if (poiTypes.isNotEmpty()) {
            builder.withAmenities(poiTypes)
        }
        // Any saved code other than the three constants gives relevance, descending.
        when (systemPreferences.propertySort) {
            SORT_HIGHER_PRICE -> builder.orderBy(FilterParams.OrderType.PRICE, FilterParams.OrderMethod.DESC)
            SORT_LOWER_PRICE -> builder.orderBy(FilterParams.OrderType.PRICE, FilterParams.OrderMethod.ASC)
            SORT_RECENT -> builder.orderBy(FilterParams.OrderType.UPDATE_DATE, FilterParams.OrderMethod.DESC)
            else -> builder.orderBy(FilterParams.OrderType.RELEVANCE, FilterParams.OrderMethod.DESC)
        }

        return getListingsInteractor.legacyExecute(builder.build(), saveFilterParams)
            .map { search ->
                val response = SearchResponse(search)
                // The five counts go into PropertyCount by position; swapping two of these
                // same-typed arguments would still compile.
                PropertyResult(
                    response.listings,
                    response.mix,
                    PropertyCount(
                        response.listingsCount,
                        response.developmentCount,
                        response.nearbyCount,
                        response.expansionCount,
                        response.mixCount
                    )
                )
            }
            .toObservable()
    }

    /**
     * propertyList is a var so that callers can replace the page's listings; the mix and the
     * counts stay fixed.
     */
    class PropertyResult(
        var propertyList: List<Property>,
        val propertyMix: List<Property>,
        val propertyCount: PropertyCount
    )

    companion object {
        /**
         * Serves as both the page size and the offset step, so changing it moves every page
         * boundary.
         */
        const val PAGE_SIZE = 35
        // The codes SortDialogFragment saves.
        private const val SORT_LOWER_PRICE = 1002
        private const val SORT_RECENT = 1008
        private const val SORT_HIGHER_PRICE = 1009
    }
}
