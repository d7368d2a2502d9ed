/*
 * Backs a filter screen: it looks up location suggestions for typed text, loads and saves recent
 * searches and suggested locations, and writes the picked location or unit types into the stored
 * filter params. The stored filter params are the shared state: getLocations and trackFilterView
 * read them, and applyLocation and applyUnitTypes load them, change one part and save them back.
 * Search results and recent searches reach the screen only through the state value, which starts
 * as FilterState.Normal. The track methods turn the same inputs into analytics events.
 */
package com.project.vivareal.viewmodel.filters

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.interactor.filters.GetRecentSearchInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveRecentSearchItemInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.SaveSuggestedLocationInteractor
import com.jalderex.madmetrics.model.consumers.model.JourneyType
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.analytics.enums.Group
import com.project.vivareal.core.analytics.enums.MainCategory
import com.project.vivareal.core.analytics.enums.Page
import com.project.vivareal.core.analytics.sendScreenView
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.enums.Screen
import com.project.vivareal.core.ext.getUnitSubType
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.getUnitTypeOrUnitSubType
import com.project.vivareal.core.ext.removeWhiteSpace
import com.project.vivareal.core.ext.toAutocompleteClickedEvent
import com.project.vivareal.core.ext.toAutocompleteSuggestionEvent
import com.project.vivareal.core.npv.mappers.LocationSuggestionMapper
import com.project.vivareal.npv.extensions.toAddresses
import com.project.vivareal.pojos.SearchLocation
import com.project.vivareal.pojos.SearchLocationList
import com.project.vivareal.viewmodel.BaseViewModel

class FilterViewModel(
    private val getLocationSuggestionsInteractor: GetLocationSuggestionsInteractor,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val saveFilterParamsInteractor: SaveFilterParamsInteractor,
    private val getSavedSuggestionHistoryInteractor: GetLocationSuggestionSavedHistoryInteractor,
    private val saveSuggestedLocationInteractor: SaveSuggestedLocationInteractor,
    private val saveRecentSearchItemInteractor: SaveRecentSearchItemInteractor,
    private val getRecentSearchInteractor: GetRecentSearchInteractor,
    private val errorHandler: ErrorHandler,
    private val analytics: Analytics
) : BaseViewModel<FilterState>(FilterState.Normal) {

    companion object

    fun trackLocationClick(
        screen: Screen, comingFrom: String?, location: SearchLocation?
    ) {
        // Nothing is tracked when location is null, or when it cannot be turned into a click
        // event.
        location?.run {
            toAutocompleteClickedEvent(screen, comingFrom)?.run {
                analytics.track(this)
            }
        }

    }

    fun trackSuggestionsShown(
        screen: Screen,
        comingFrom: String?,
        searchLocationLists: List<SearchLocationList?>?
    ) {
        // Null lists and null entries add nothing to the flattened list, but a null
        // searchLocationLists makes the list null, and that null is still passed to the event
        // builder and tracked.
        analytics.track(
            searchLocationLists?.flatMap { it?.locationList ?: emptyList() }
                .toAutocompleteSuggestionEvent(screen, comingFrom)
        )
    }

    fun getLocations(
        query: String
    ) {
        // The business type comes from the saved filter, so with no saved filter the request is
        // built with a null business type.
        val filterParams = loadFilterParamsInteractor.execute()
        // The build result is cast because the builder's build returns a wider type; the query is
        // the only part that varies between calls.
        val params = LocationSuggestionParams
            .Builder()
            .withBusiness(filterParams?.businessType)
            .withIncludeFields("address.city,address.complement,address.country,address.district,address.geoJson,address.level,address.locationId,address.name,address.neighborhood,address.point,address.precision,address.source,address.state,address.street,address.zipCode,address.zone")
            .withFields("street,neighborhood,city")
            .withSize(6)
            .withQuery(query)
            .build() as LocationSuggestionParams

        // Groups whose locationList is empty are dropped after mapping, so three groups with one
        // empty one reach the screen as two.
        getLocationSuggestionsInteractor.execute(params)
            .mainThreadSafe()
            .map { it.map(LocationSuggestionMapper::toSearchLocationList) }
            .map { it.filter { searchLocationList -> searchLocationList.locationList.isNotEmpty() } }
            .subscribe(
                {
                    // The screen sees results and failures only as state changes, and a later
                    // query's result replaces an earlier one.
                    _state.value = FilterState.OnLocationsFounded(it)
                }, {
                    // A failed lookup is reported as state with the throwable; it is not passed to
                    // errorHandler here.
                    _state.value = FilterState.OnLocationsSearchError(it)
                }
            ).disposedBy(disposables)
    }

    fun loadRecentSearches() {
        // Recent searches are read synchronously and unwrapped to their location suggestion items
        // before mapping.
        val recentSearches = getRecentSearchInteractor.execute().map {
            it.locationSuggestionItem
        }
        _state.value = FilterState.OnRecentSearchFounded(LocationSuggestionMapper.toRecentSearchLocations(recentSearches))
    }

    fun saveRecentSearch(item: SearchLocation) {
        // The location is stored in the same item form that loadRecentSearches unwraps and maps
        // back.
        saveRecentSearchItemInteractor.execute(RecentSearchItem(LocationSuggestionMapper.toLocationSuggestionItem(item)))
    }

    fun saveSuggestedLocation(location: SearchLocation) {
        saveSuggestedLocationInteractor.execute(LocationSuggestionMapper.toLocationSuggestionItem(location))
    }

    /**
     * The saved filter's unit types, as the unit-type picker preselects them.
     */
    fun filterRules(): List<FilterRule> = loadFilterParamsInteractor.execute()?.filterRules.orEmpty()

    /**
     * The next searches look in the picked location instead of the saved filter's addresses.
     */
    fun applyLocation(location: SearchLocation) = saveFilter { withAddresses(listOf(location).toAddresses()) }

    /**
     * The given list replaces the stored filter rules; it is not merged with them.
     */
    fun applyUnitTypes(filterRules: List<FilterRule>) = saveFilter { withFilterRules(filterRules) }

    /**
     * The current params are loaded, changed through the builder and saved, so fields the change
     * leaves alone keep their stored values. With nothing stored, a default FilterParams() is the
     * starting point.
     */
    private fun saveFilter(change: FilterParams.Builder.() -> FilterParams.Builder) {
        saveFilterParamsInteractor.execute(
            FilterParams.Builder(loadFilterParamsInteractor.execute() ?: FilterParams()).change().build()
        )
    }

    fun trackFilterView() {
        // No screen view is sent when no filter params are stored. Otherwise a missing business
        // type is reported as "SALE", and only the first filter rule supplies the unit type and
        // subtype.
        loadFilterParamsInteractor.execute()?.let { params ->
            analytics.sendScreenView(
                page = Page.FILTER,
                group = Group.SEARCH,
                businessType = params.businessType ?: "SALE",
                journeyType = JourneyType.BUYER,
                unitType = params.filterRules.firstOrNull()?.unitType.getUnitTypeOrUnitSubType(),
                unitSubType = params.filterRules.firstOrNull()?.unitSubTypes
                    .getUnitSubType()
                    .toString()
                    .removeWhiteSpace(),
                category = MainCategory.MAIN_CATEGORY_VALUE,
                categoryId = MainCategory.MAIN_CATEGORY_ID
            )
        }
    }
}
