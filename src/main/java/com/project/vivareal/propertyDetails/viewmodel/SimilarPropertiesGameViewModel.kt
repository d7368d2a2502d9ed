/*
 * Loads a list of recommended similar properties and publishes it as SimilarPropertiesGameState.
 * onViewModelCreated picks the path from the screen arguments: it either posts a property list it
 * was given or calls getRecommendations. getRecommendations builds a reactive chain from the
 * anonymous user id. The options are built from that id, the first saved location and fixed
 * defaults, and the recommendations are then fetched. The listings of all recommenders are
 * flattened into Property objects and, for push sources, filtered to the active business type.
 * Subscriptions are added to the inherited disposables.
 */
package com.project.vivareal.propertyDetails.viewmodel

import android.content.Context
import android.net.Uri
import com.adjust.sdk.Adjust
import com.jalderex.core.Portal
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.entity.recommendations.Recommender
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.project.vivareal.core.common.BaseViewModel
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.getLegacyBusinessId
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.npv.ListingPropertyMapper
import com.project.vivareal.core.tasks.SimilarListTask
import com.project.vivareal.pojos.Property
import com.project.vivareal.propertyDetails.viewmodel.states.SimilarPropertiesGameState
import io.reactivex.Observable

class SimilarPropertiesGameViewModel(
    private val getRecommendationsInteractor: GetRecommendationsInteractor,
    private val getLocationSuggestionSavedHistoryInteractor: GetLocationSuggestionSavedHistoryInteractor,
    private val userController: UserController,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor
) : BaseViewModel<SimilarPropertiesGameState>(
        SimilarPropertiesGameState.IDLE
) {

    fun getRecommendations(listingId: String?, source: String) {
        userController.anonymousId
            .createOptionsWithUserId()
            .andDefaultOptions(listingId, source)
            .thenFetchRecommendations()
            .andMigrateRecommendationsToProperty(source)
            .subscribe({ recommendations ->
                if (recommendations.isNotEmpty()) {
                    // An empty list after the push business filter also ends here as
                    // NoRecommendations, not as an error.
                    _state.postValue(SimilarPropertiesGameState.OnRecommendationsLoaded(recommendations))
                } else {
                    _state.postValue(SimilarPropertiesGameState.NoRecommendations)
                }
            }, { error ->
                _state.postValue(SimilarPropertiesGameState.OnRecommendationsLoadError(error))
            }).disposedBy(disposables)
    }

    fun onViewModelCreated(arguments: Map<String, Any?>) {
        // Entries with null values are removed first, so a key mapped to null counts as absent in
        // the checks below.
        val noNullArgs = arguments.mapNotNull { (key, value) ->
            value?.run {
                key to value
            }
        }.toMap()
        if (noNullArgs.containsKey("propertyList")) {
            // If the value is not an ArrayList, an empty list is posted as loaded, not as
            // NoRecommendations.
            val propertyList = (noNullArgs["propertyList"] as? ArrayList<Property>) ?: emptyList()
            _state.postValue(SimilarPropertiesGameState.OnRecommendationsLoaded(propertyList))
        } else if (noNullArgs.containsKey("PropertyId") && !noNullArgs.containsKey("extra_deep_url")) {
            getRecommendations(noNullArgs["PropertyId"]?.toString(), SimilarListTask.SIMILAR_SOURCE_POST_LEAD)
        } else if (noNullArgs.containsKey("extra_deep_url")) {
            getRecommendations(noNullArgs["PropertyId"]?.toString(), SimilarListTask.SIMILAR_SOURCE_PUSH)
        } else {
            _state.postValue(SimilarPropertiesGameState.NoPropertyError)
        }
    }

    /**
     * Returns null without calling Adjust when uri is null.
     */
    fun trackDeepLinkCampaigns(context: Context, uri: Uri?) = uri?.let {
        Adjust.appWillOpenUrl(it, context)
    }

    /**
     * The saved location history is read again for every emitted user id, and the location is set
     * only when the first entry has an address with a point.
     */
    private fun Observable<String>.createOptionsWithUserId() = map { userId ->
        val lastLocation =
            getLocationSuggestionSavedHistoryInteractor.execute()
        RecommendationOptions.Builder().withIdentifier(userId).apply {
            if (lastLocation.isNotEmpty()) {
                lastLocation.firstOrNull()?.address?.point?.let { point ->
                    withLocation(point)
                }
            }
        }
    }

    private fun Observable<RecommendationOptions.Builder>.andDefaultOptions(
        listingId: String?,
        source: String
    ) = map { options ->
        options.apply {
            withSlots(Companion.SLOTS)
            withPortal(Portal.VIVA_REAL)
            withSource(source)
            listingId?.let { id ->
                withListing(id)
            }
            // Push requests ask for MAX_QUANTITY_FACTOR_PUSH times as many results, 3 * 10 = 30,
            // against 10 otherwise. This presumably leaves room for the business type filter
            // applied later.
            if(source == SimilarListTask.SIMILAR_SOURCE_PUSH) {
                withQuantity(MAX_QUANTITY_FACTOR_PUSH * Companion.MAX_QUANTITY)
            } else {
               withQuantity(Companion.MAX_QUANTITY)
            }
        }
    }

    /**
     * Each options builder is built once and its single result is turned into an observable, so
     * one fetch happens per emitted user id.
     */
    private fun Observable<RecommendationOptions.Builder>.thenFetchRecommendations() = flatMap { options ->
        getRecommendationsInteractor.executeLegacy(options.build()).mainThreadSafe()
            .toObservable()
    }

    private fun Observable<List<Recommender>>.andMigrateRecommendationsToProperty(source: String) =
        map { recommendations ->
            recommendations.map { recommender -> recommender.properties }.flatten()
        }.map { listings: List<Listing> ->
            ListingPropertyMapper.toPropertyList(listings)
        }.map {
            /**
             * If the source is a PUSH notification request we only return results for the
             * same business type as the current filter params
             */
            val activeBusinessId =
                loadFilterParamsInteractor.execute().getLegacyBusinessId()

            return@map if (source == SimilarListTask.SIMILAR_SOURCE_PUSH) {
                it.filter { property ->
                    activeBusinessId.equals(property.businessId)
                }
            } else {
                it
            }
        }

    companion object {
        const val MAX_QUANTITY = 10
        const val SLOTS = 1
        const val DEFAULT_SOURCE = "POST_LEAD"
        const val MAX_QUANTITY_FACTOR_PUSH = 3
    }
}
