/*
 * Drives the search result list: it loads listings, recommendations and favorites, and reports
 * every outcome as a ResultPageState on the single state held by BaseViewModel. Listings come from
 * two paths. Deep links run a coroutine flow that merges search results with the saved favorites.
 * Map and POI searches go through RequestProperties using bounds from the saved location history.
 * Rx subscriptions are added to disposables, and the deep-link flow runs in viewModelScope on the
 * io context. Background results are posted with postValue, while results handled in Rx callbacks
 * and user actions set the value directly.
 */
package com.project.vivareal.core.mainlist

import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.GetFavoriteListingsInteractor
import com.jalderex.core.domain.interactor.filters.GetFilterParamsFromUrlInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsByUrlInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.madmetrics.model.consumers.model.JourneyType
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.analytics.enums.Group
import com.project.vivareal.core.analytics.enums.Page
import com.project.vivareal.core.analytics.sendScreenView
import com.project.vivareal.core.common.BaseViewModel
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.common.IAnalyticsManager
import com.project.vivareal.core.common.RemoteConfigContract
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.common.UriHandler
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.enums.ResultPageState
import com.project.vivareal.core.exceptions.NetworkException
import com.project.vivareal.core.exceptions.NoInternetConnectionException
import com.project.vivareal.core.ext.disposedBy
import com.project.vivareal.core.ext.getUnitSubType
import com.project.vivareal.core.ext.getUnitTypeOrUnitSubType
import com.project.vivareal.core.ext.mainThreadSafe
import com.project.vivareal.core.ext.removeWhiteSpace
import com.project.vivareal.core.ext.analytics.sendFavoriteClickedEvent
import com.project.vivareal.core.managers.PrivacyTermConsentManager
import com.project.vivareal.core.net.request.RequestProperties
import com.project.vivareal.core.net.responses.SearchResponse
import com.project.vivareal.core.npv.ListingPropertyMapper
import com.project.vivareal.core.npv.mappers.LocationSuggestionMapper
import com.project.vivareal.core.ui.CoroutineContextProvider
import com.project.vivareal.pojos.Property
import com.project.vivareal.pojos.PropertyCount
import com.project.vivareal.pojos.SearchLocation

import io.reactivex.Observable

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Calendar

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import retrofit.RetrofitError

/**
 * The collaborators all come through the constructor, and the starting state is Idle.
 */
class MainListViewModel(
    private val getLocationSuggestionSavedHistoryInteractor: GetLocationSuggestionSavedHistoryInteractor,
    private val requestProperties: RequestProperties,
    private val getListingsByUrlInteractor: GetListingsByUrlInteractor,
    private val getFilterParamsFromUrlInteractor: GetFilterParamsFromUrlInteractor,
    private val favoriteListingsInteractor: GetFavoriteListingsInteractor,
    private val privacyTermConsentManager: PrivacyTermConsentManager,
    private val favoriteInteractor: FavoriteInteractor,
    private val uriHandler: UriHandler,
    private val errorHandler: ErrorHandler,
    private val systemPreferences: SystemPreferences,
    private val deleteFavoriteInteractor: DeleteFavoriteInteractor,
    private val remoteConfig: RemoteConfigContract,
    private val analyticsManager: IAnalyticsManager,
    private val getCUIDInteractor: GetCUIDInteractor,
    private val getRecommendationsInteractor: GetRecommendationsInteractor,
    private val userController: UserController,
    private val analytics: Analytics,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor
) : BaseViewModel<ResultPageState>(ResultPageState.Idle) {

    /**
     * Records the install banner for "listScreen" first, then emits InstantAppRedirect with the
     * caller's flag.
     */
    fun showInstantAppRedirect(isVivarealDeepLink: Boolean) {
        analyticsManager.showInstallBanner("listScreen")
        _state.value = ResultPageState.InstantAppRedirect(isVivarealDeepLink)
    }

    /**
     * A RetrofitError that has a response becomes a NetworkException with its status and reason. A
     * RetrofitError without a response, an unknown host or a refused connection all become
     * NoInternetConnectionException. Any other error is recorded by errorHandler, and whatever
     * errorHandler returns is used.
     */
    private fun Throwable.toNetworkException() = when (this) {
        is RetrofitError -> this.response?.let { NetworkException(it.status, it.reason) } ?: NoInternetConnectionException()
        is UnknownHostException,
        is ConnectException -> NoInternetConnectionException()
        else -> errorHandler.recordThenReturnException(this)
    }

    /**
     * The toggle is read on every call, so a remote change takes effect on the next click. The
     * favorite click is still reported to analytics with the stored user even though the user is
     * sent to login.
     */
    private fun redirectToLogin(property: Property) {
        val shouldShowFavoriteLoginModal = remoteConfig.getToggle(REMOTE_CONFIG_FAVORITE_LOGIN_DIALOG_ENABLED)
        _state.value = ResultPageState.RedirectToLogin(
            property = property,
            shouldShowDialog = shouldShowFavoriteLoginModal
        )
        analyticsManager.clicksFavorite(property, systemPreferences.loadUser(), "listScreen", "listScreen")
    }

    /**
     * A null list and an empty list both give RequestPropertiesEmpty. postValue lets this run from
     * the io coroutine as well as from the Rx callback.
     */
    private fun postPropertyResult(result: RequestProperties.PropertyResult) {
        _state.postValue(
            when {
                result.propertyList.isNullOrEmpty() -> ResultPageState.RequestPropertiesEmpty
                else -> ResultPageState.RequestPropertiesSuccess(result)
            }
        )
    }

    /**
     * Only a logged-in user can add or remove a favorite; anyone else gets the login redirect
     * state instead.
     */
    fun onFavoriteClicked(property: Property) = when {
        isLoggedIn() -> toggleFavorite(property)
        else -> redirectToLogin(property)
    }

    /**
     * This is a plain substring test, so "amenity" anywhere in the link counts. A null string
     * gives false.
     */
    private fun String?.containsAmenity() = this?.contains("amenity") ?: false
    fun isVivarealDeepLink(link: String?) = link?.contains("vivareal://") ?: false

    /**
     * The list loads on its first start, and again when it has no deep link to keep.
     */
    fun isTrueOrBlank(value: Boolean, text: String?) = value || text.isNullOrBlank()

    /**
     * A missing token, a null access token and an empty access token all give false.
     */
    fun isLoggedIn() = systemPreferences.loadToken()?.accessToken?.isNullOrEmpty()?.not() ?: false

    /**
     * The URL path is passed on as the deep link, and its filters are read from it.
     */
    fun requestPropertiesDeepLink(urlPath: String, queryMap: Map<String, String>, pageNumber: Int) =
        this.launchDeepLinkRequest(urlPath, queryMap, pageNumber)

    /**
     * The loading state is posted before the request. If the history has no MAP entry, or the
     * entry is not a map location, both corners stay null and the search runs without bounds.
     */
    fun requestPropertiesFromMap(pageNumber: Int) {
        _state.postValue(ResultPageState.RequestPropertiesLoading)

        // This takes the last MAP entry, in the order the history returns them.
        val bounds = getLocationSuggestionSavedHistoryInteractor.execute()
            .lastOrNull { it.type == LocationSuggestionType.MAP }
            ?.let { LocationSuggestionMapper.toSearchLocation(it) }
            ?.buildMapBounds(NORTH_EAST, SOUTH_WEST)

        this.requestPropertiesFilters(
            pageNumber,
            southWest = bounds?.get(SOUTH_WEST),
            northEast = bounds?.get(NORTH_EAST)
        )
    }

    /**
     * Unlike the map search, this path posts no loading state. It also takes the first POIS entry
     * rather than the last one.
     */
    fun requestPropertiesByPois(pageNumber: Int, deepLink: String) {
        val poiType = when {
            // All values of the "amenity" query parameter are collected. A link without "amenity"
            // searches with an empty POI list.
            deepLink.containsAmenity() -> uriHandler.getQueryParameters(deepLink, "amenity")
            else -> emptyList()
        }

        val bounds = getLocationSuggestionSavedHistoryInteractor.execute()
            .firstOrNull { it.type == LocationSuggestionType.POIS }
            ?.let { LocationSuggestionMapper.toSearchLocation(it) }
            ?.buildMapBounds(NORTH_EAST, SOUTH_WEST)

        this.requestPropertiesFilters(
            pageNumber,
            southWest = bounds?.get(SOUTH_WEST),
            northEast = bounds?.get(NORTH_EAST),
            poiTypes = poiType
        )
    }

    /**
     * The raw error is mapped through toNetworkException before it is posted, so the state never
     * carries the original throwable.
     */
    private fun postPropertiesError(throwable: Throwable) {
        _state.postValue(ResultPageState.RequestPropertiesError(throwable.toNetworkException()))
    }

    /**
     * Reads the filters out of the deep link, adds this page's paging and fields, and fetches
     * listings with them. Each result is marked against the saved favorites.
     */
    private fun launchDeepLinkRequest(deepLink: String, extras: Map<String, String>, pageNumber: Int) {
        // Paths containing "/imoveis-lancamento/" search developments, and the deep link's filter
        // is not saved as the user's own.
        val filterParams = getFilterParamsFromUrlInteractor.execute(
            path = deepLink,
            urlQueryMap = extras,
            isDevelopment = deepLink.contains("/imoveis-lancamento/"),
            shouldSaveOnCache = false
        )

        // combine emits once both flows have produced a value, and again whenever either one
        // emits. A later change to the favorites therefore re-posts the list with updated isSaved
        // flags.
        viewModelScope.launch(coroutineContextProvider.io) {
            getListingsByUrlInteractor.execute(deepLink, filterParams.buildFilterParamsForPage(pageNumber).toQueryMap(), false)
                .combine(favoriteListingsInteractor.execute()) { paginatedSearch, savedListings ->
                    val response = SearchResponse(paginatedSearch)
                    // The five counters are copied from the response in the order PropertyCount
                    // takes them.
                    val propertiesCount = PropertyCount(
                        response.getListingsCount(),
                        response.getDevelopmentCount(),
                        response.getNearbyCount(),
                        response.getExpansionCount(),
                        response.getMixCount()
                    )
                    // Flags each property that is already among the user's favorite listings
                    RequestProperties.PropertyResult(response.listings, response.mix, propertiesCount)
                        .apply {
                            // Each Property is changed in place and the list is replaced by the
                            // mapped list. A property is flagged only when its propertyId equals
                            // the id of some saved listing.
                            this.propertyList = propertyList.map { property ->
                                property.isSaved = savedListings.any { property.propertyId == it.id }
                                property
                            }
                        }
                        .also { postPropertyResult(it) }
                    // The UI gets its data through postPropertyResult above. The response returned
                    // here is dropped by collect().
                    response
                }
                .catch { throwable ->
                    ErrorHandler.recordException(throwable)
                    // catch ends the flow. After an error this request posts no further results,
                    // even if the favorites change later.
                    postPropertiesError(throwable)
                }
                .collect()
        }
    }

    /**
     * Null corners are passed on unchanged. poiTypes defaults to an empty list for the plain map
     * search.
     */
    private fun requestPropertiesFilters(
        pageNumber: Int,
        southWest: LatLng?,
        northEast: LatLng?,
        poiTypes: List<String> = listOf()
    ) {
        requestProperties.requestPropertiesFilters(northEast, southWest, pageNumber, false, poiTypes = poiTypes)
            .mainThreadSafe()
            .subscribe(
                { result -> postPropertyResult(result) },
                { error -> postPropertiesError(error) }
            )
            .disposedBy(disposables)
    }

    fun requestRecommendations() {
        // The point comes from the first saved location suggestion. With no history, or no address
        // or point, the options carry no location.
        val point = getLocationSuggestionSavedHistoryInteractor.execute().firstOrNull()?.address?.point
        val recommendationOptions = buildRecommendationOptions(point)

        getRecommendationsInteractor.executeLegacy(recommendationOptions)
            .mainThreadSafe()
            .subscribe({ recommenders ->
                val recommender = recommenders[0]
                // Only the first recommender is used. When it has no properties the state stays as
                // it was, and errors are only recorded without changing the state.
                if (recommender.properties.isNullOrEmpty().not()) {
                    _state.value = ResultPageState.RequestRecommendationsSuccess(
                        recommenderType = recommender.type,
                        recommenderVersion = recommender.version,
                        recommendationsList = ListingPropertyMapper.toPropertyList(recommender.properties)
                    )
                }
            }, { error ->
                errorHandler.recordException(error)
            }).disposedBy(disposables)
    }

    /**
     * Completion emits Favorite for the property. It also marks the property saved, stamps
     * savedDate with the current time in milliseconds, and sends a favorite event with true. A
     * missing business type is sent as "".
     */
    private fun savesFavorite(property: Property) {
        val propertyId = property.propertyId
        favoriteInteractor.legacyExecute(propertyId)
            .mainThreadSafe().doOnComplete {
                _state.value = ResultPageState.Favorite(property)
            }.subscribe({
                property.isSaved = true
                property.savedDate = Calendar.getInstance().timeInMillis
                analytics.sendFavoriteClickedEvent(true, propertyId, property.metadata.businessType
                    ?: "", "listScreen")
            }, { error ->
                errorHandler.recordException(error)
            }).disposedBy(disposables)
    }

    /**
     * Nothing is sent when no saved filter exists. Only the first filter rule feeds the unit type
     * fields. The business type falls back to "SALE", and the unit subtype string has its white
     * space removed.
     */
    fun trackResultPageView() {
        loadFilterParamsInteractor.execute()?.let { filter ->
            val filterRule = filter.filterRules.firstOrNull()
            analytics.sendScreenView(
                Page.RESULT_PAGE,
                Group.SEARCH,
                filter.businessType ?: "SALE",
                journeyType = JourneyType.BUYER,
                unitType = filterRule?.unitType.getUnitTypeOrUnitSubType(),
                unitSubType = filterRule?.unitSubTypes.getUnitSubType().toString().removeWhiteSpace()
            )
        }
    }

    fun sendUserConsentToPrivacyTerms(userConsent: PrivacyTermConsentManager.UserConsentDialogResult) {
        // Every result other than ACCEPTED is sent as a refusal.
        val isAccepted = userConsent == PrivacyTermConsentManager.UserConsentDialogResult.ACCEPTED

        privacyTermConsentManager.sendPrivacyTermsUserConsent(isAccepted)
            .mainThreadSafe()
            .doOnError { Observable.just(PrivacyTermConsentManager.Result(isAccepted)) }
            .subscribe({ }, { error -> errorHandler.recordException(error) })
            .disposedBy(disposables)
    }

    /**
     * Either flag is enough. For example, false with "" gives false, and false with "2" gives
     * true.
     */
    fun verifyIsFavorite(vrSync: Boolean, newVrSyncVersion: String?): Boolean =
        vrSync || newVrSyncVersion.isNullOrEmpty().not()

    fun showPrivacyTermsDialogIfNeeded() {
        val user = systemPreferences.loadUser()
        // The dialog shows only when all five conditions hold: it was not shown before, the remote
        // toggle is on, the user is not anonymous, the user is logged in, and the user has not
        // consented yet.
        val shouldShowUpdateUserConsent = !systemPreferences.hasShowUpdateUserConsentToPrivacyTermsDialog() &&
            remoteConfig.getToggle(REMOTE_CONFIG_USER_CONSENT_ACTIVE) &&
            !user.isAnonymous && userController.isUserLogged &&
            !systemPreferences.userHasAlreadyConsentedToPrivacyTerms()

        if (shouldShowUpdateUserConsent) {
            // The shown flag is saved before the state is posted, so later calls skip the dialog
            // even if the user never answers it.
            systemPreferences.setHasShowUpdateUserConsentToPrivacyTermsDialog(true)
            _state.postValue(ResultPageState.ShowOneTimePrivacyTermsDialog)
        }
    }

    private fun toggleFavorite(property: Property) {
        when {
            // A saved property is not removed right away. The state carries deletesFavorite so the
            // UI can call it once the user confirms. An unsaved property is saved immediately.
            property.isSaved -> _state.value = ResultPageState.ConfirmRemoveFavorite(property, ::deletesFavorite)
            else -> savesFavorite(property)
        }
    }

    /**
     * from is the offset of the page's first listing. For page 3 it is (3 - 1) * 35 = 70, and page
     * 1, page 0 and negative pages all give 0. Each page asks for 35 listings and 5 developments.
     */
    private fun FilterParams.buildFilterParamsForPage(page: Int) =
        FilterParams.Builder(this)
            .withPage(page)
            .withCategoryPage(RESULT_PAGE)
            .withIncludeFields(DEFAULT_INCLUDE_FIELDS)
            .withDevelopmentsSize(DEFAULT_DEVELOPMENT_SIZE)
            .withFrom(if (page > 0) ((page - 1) * DEFAULT_LISTINGS_SIZE) else 0)
            .withSize(DEFAULT_LISTINGS_SIZE)
            .withCityWiseStreet()
            .build()

    private fun buildRecommendationOptions(point: Point?): RecommendationOptions {
        val user = systemPreferences.loadUser()
        // When the user id is null or empty, the CUID is used instead. The identifier is set only
        // if the resulting id is non-empty.
        val id = if (user.id.isNullOrEmpty()) getCUIDInteractor.execute() else user.id
        val optionsBuilder = RecommendationOptions.Builder()
            .withQuantity(10)
            .withSlots(1)
            .withSource("SEARCH")
            .apply { if (id.isNullOrEmpty().not()) withIdentifier(id) }
            .apply { if (point != null && point.lat != 0.0 && point.lon != 0.0) withLocation(point) }
            .build()
        return optionsBuilder
    }

    /**
     * Returns both corners under the given keys, or null when the location is not a map location.
     * Callers then read each corner as null.
     */
    private fun SearchLocation.buildMapBounds(keyNorthEast: String, keySouthWest: String): Map<String, LatLng>? =
        if (this.isMapLocation) {
            mapOf(
                keySouthWest to LatLng(this.southwestLatitude, this.southwestLongitude),
                keyNorthEast to LatLng(this.northeastLatitude, this.northeastLongitude)
            )
        } else {
            null
        }

    /**
     * On completion it emits Favorite, clears isSaved and sends the favorite event with false.
     * savedDate is left as it was.
     */
    private fun deletesFavorite(property: Property) {
        val propertyId = property.propertyId
        deleteFavoriteInteractor.legacyExecute(propertyId)
            .mainThreadSafe()
            .doOnComplete {
                _state.value = ResultPageState.Favorite(property)
            }
            .subscribe({
                property.isSaved = false
                analytics.sendFavoriteClickedEvent(false, propertyId, property.metadata.businessType ?: "", "listScreen")
            }, { error ->
                errorHandler.recordException(error)
            }).disposedBy(disposables)
    }

    companion object {
        /**
         * Both remote config keys are public, while the map keys and paging sizes stay private.
         */
        const val REMOTE_CONFIG_FAVORITE_LOGIN_DIALOG_ENABLED = "favorite_login_dialog_enabled"
        const val REMOTE_CONFIG_USER_CONSENT_ACTIVE = "lead_userConsent_active"
        private const val NORTH_EAST = "northEast"
        private const val SOUTH_WEST = "southWest"
        private const val RESULT_PAGE = "RESULT"
        private const val DEFAULT_DEVELOPMENT_SIZE = 5
        private const val DEFAULT_LISTINGS_SIZE = 35
        private const val DEFAULT_INCLUDE_FIELDS = "page,search,fullUriFragments,developments,seasonalCampaigns"
    }
}
