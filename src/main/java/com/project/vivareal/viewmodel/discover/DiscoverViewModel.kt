/*
 * Drives the Discover screen through one state stream that starts as loading and receives the
 * stored user, fetched recommendations or a fetch error. loadRecommendations builds a request from
 * the cuId identifier and the first saved location suggestion, subscribes to the recommendations
 * interactor, and maps each result into a DiscoverRecommendation. User data and recommendation
 * outcomes share that one stream, so an observer only sees whichever state was written last.
 * trackScreenView reports the screen on its own and writes no state.
 */
package com.project.vivareal.viewmodel.discover

import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.madmetrics.model.consumers.model.JourneyType
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.analytics.sendScreenView
import com.project.vivareal.core.analytics.enums.Group
import com.project.vivareal.core.analytics.enums.MainCategory
import com.project.vivareal.core.analytics.enums.Page
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.npv.ListingPropertyMapper
import com.project.vivareal.recommendations.domain.entity.DiscoverRecommendation
import com.project.vivareal.viewmodel.BaseViewModel
import com.project.vivareal.viewmodel.discover.states.DiscoverViewState

/**
 * Subscriptions made here are added to the inherited disposables, so their lifetime follows the
 * base view model.
 */
class DiscoverViewModel(
    private val systemPreferences: SystemPreferences,
    private val getLocationSuggestionSavedHistoryInteractor: GetLocationSuggestionSavedHistoryInteractor,
    private val cuId: GetCUIDInteractor,
    private val getRecommendationsInteractor: GetRecommendationsInteractor,
    private val analytics: Analytics,
) : BaseViewModel<DiscoverViewState>(
        initialState = DiscoverViewState.OnRecommendationsLoading
    ) {

    /**
     * The user is posted rather than set directly, so it reaches observers only after any value
     * set directly before it is delivered.
     */
    fun loadUserData() {
        _state.postValue(DiscoverViewState.OnUserDataRefreshed(user = systemPreferences.loadUser()))
    }

    fun loadRecommendations() {
        // Only the first entry of this saved history is used below. An empty history just leaves
        // the request without a location.
        val locationSuggestion = getLocationSuggestionSavedHistoryInteractor.execute()

        // The builder is kept unbuilt so that a location can still be added conditionally before
        // build() is called.
        val recommendationRequestOptions = RecommendationOptions.Builder()
            .withQuantity(10)
            .withSlots(10)
            .withIdentifier(cuId.execute())
            .withSource("DISCOVER")

        if (locationSuggestion.isNotEmpty()) {

            // If the first suggestion has no address or point, the request goes out with no
            // location, the same as when the history is empty.
            locationSuggestion.firstOrNull()?.address?.point?.let {
                recommendationRequestOptions.withLocation(it)
            }
        }

        // Loading is posted at subscription, before any result. A repeat call therefore replaces
        // earlier results or an error with the loading state first.
        getRecommendationsInteractor.executeLegacy(recommendationRequestOptions.build())
            .mainThreadSafe()
            .doOnSubscribe {
                _state.postValue(DiscoverViewState.OnRecommendationsLoading)
            }
            .subscribe(
                { recommendations ->
                    _state.postValue(
                        DiscoverViewState.OnRecommendationsFounded(
                            recommendations.map {
                                // A recommendation whose type is null gets an empty recommender
                                // string. Its properties are converted by ListingPropertyMapper.
                                DiscoverRecommendation(
                                    recommender = it.type.orEmpty(),
                                    description = it.description,
                                    version = it.version,

                                    properties = ListingPropertyMapper.toPropertyList(it.properties),
                                )
                            }
                        )
                    )
                },
                { throwable ->
                    _state.setValue(
                        DiscoverViewState.OnRecommendationsFetchError(throwable)
                    )
                }
            ).disposedBy(disposables)
    }

    /**
     * Same as loadUserData; it reloads the stored user and sets it without touching the
     * recommendation state.
     */
    fun refreshUserState() {
        // Set at once on the main thread: a posted value would be dropped by the loading state
        // that loadRecommendations posts right after it.
        _state.value = DiscoverViewState.OnUserDataRefreshed(user = systemPreferences.loadUser())
    }

    /**
     * Sends the same fixed page, group, buyer journey and main category on every call, whatever
     * the current state.
     */
    fun trackScreenView() {
        analytics.sendScreenView(
            page = Page.DISCOVER,
            group = Group.DISCOVER,
            journeyType = JourneyType.BUYER,
            category = MainCategory.MAIN_CATEGORY_VALUE,
            categoryId = MainCategory.MAIN_CATEGORY_ID,
        )
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
