/*
 * Manages the user's favourite listings and saved searches through a cloud data source. Favourites
 * are also kept in a local response cache. Adding or deleting a favourite triggers a forced
 * refetch that overwrites that cache. There are two parallel paths: suspend functions, and legacy
 * RxJava streams whose cache refresh is started as a detached subscription. Saved searches are not
 * cached; they are mapped to and from filter parameters using the portal source, filter rules and
 * glossary.
 */
package com.jalderex.core.data.repository.favorite

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.favorite.UserInterestCloudRepository
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.savedsearches.SavedSearchItem
import com.jalderex.core.domain.mapper.FilterParamsMapper
import com.jalderex.core.domain.mapper.SavedSearchMapper
import com.jalderex.core.domain.repository.favorite.UserInterestRepository
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class UserInterestRepositoryImpl(
    private val cloud: UserInterestCloudRepository,
    private val local: LocalStoreRepository<FavoriteResponse>,
    private val filterRulesRepository: FilterRulesRepository,
    private val glossaryRepository: GlossaryRepository,
    private val client: Client
) : UserInterestRepository {

    /**
     * Forcing a refresh skips the cached value and rewrites the cache from the cloud; the returned
     * response is discarded.
     */
    private suspend fun updateFavoriteCache() {
        getFavorites(true)
    }

    /**
     * Subscribes on the io scheduler with empty handlers, so the refetch runs detached from the
     * caller and any error is dropped.
     */
    private fun updateFavoriteCacheLegacy() {
        getFavoritesLegacy(true)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                {}
            )
    }

    /**
     * The refresh runs only after the delete call returns, and its result is not used; the delete
     * response is returned unchanged.
     */
    override suspend fun deleteFavorite(id: String): Response<Unit> {
        val response = cloud.deleteFavorite(id, client.portal.source)
        updateFavoriteCache()
        return response
    }

    override fun deleteFavoriteLegacy(listingId: String): Observable<Response<Unit>> {
        // The refresh starts for each emitted response whatever its status code, and only when the
        // caller subscribes.
        return cloud.deleteFavoriteLegacy(listingId, client.portal.source).doOnNext {
            updateFavoriteCacheLegacy()
        }
    }

    override suspend fun deleteSavedSearch(id: String) {
        cloud.deleteSavedSearch(id)
    }

    /**
     * Sends a fixed "PROPERTY" category with the listing id, plus the portal source, then
     * refreshes the cache.
     */
    override suspend fun favorite(id: String) {
        cloud.favorite(
            hashMapOf(
                "listing" to hashMapOf(
                    "id" to id,
                    "category" to "PROPERTY"
                ),
                "source" to client.portal.source
            )
        )
        updateFavoriteCache()
    }

    override fun favoriteLegacy(listingId: String): Observable<Unit> {
        return cloud.favoriteLegacy(
            hashMapOf(
                "listing" to hashMapOf(
                    "id" to listingId,
                    "category" to "PROPERTY"
                ),
                "source" to client.portal.source
            )
        ).doOnNext {
            updateFavoriteCacheLegacy()
        }
    }

    /**
     * Uses the cache only when it is present and forceRefresh is false; for example, a null cache
     * with false still fetches from the cloud and stores the result.
     */
    override suspend fun getFavorites(forceRefresh: Boolean): FavoriteResponse {
        val cache = local.getResponse()
        return if (cache != null && !forceRefresh) {
            cache
        } else {
            cloud.getFavoritesInterest(client.portal.source).also { local.setResponse(it) }
        }
    }

    override fun getFavoritesLegacy(forceRefresh: Boolean): Observable<FavoriteResponse> {
        val cache = local.getResponse()
        return if (cache != null && !forceRefresh) {
            Observable.just(cache)
        } else {
            // The cache is written only when the cloud stream emits, so an error leaves the
            // previous value in place.
            cloud.getFavoritesInterestLegacy(client.portal.source).doOnNext { local.setResponse(it) }
        }
    }

    /**
     * Rebuilds each item's filter parameters from the filter rules and glossary held locally at
     * call time.
     */
    override suspend fun getSavedSearches(): List<SavedSearchItem> {
        return cloud.getSavedSearches().items.map { remote ->
            SavedSearchItem(
                id = remote.id,
                url = remote.url,
                name = remote.name,
                filterParams = SavedSearchMapper.toFilterParams(
                    saved = remote,
                    rules = filterRulesRepository.localFilterRules,
                    glossary = glossaryRepository.cachedGlossary,
                    client = client
                )
            )
        }
    }

    override suspend fun saveSearch(
        url: String,
        params: FilterParams,
        name: String,
        isEmailAlerts: Boolean
    ) {
        // with(FilterParamsMapper) brings the toSavedSearch extension into scope for params.
        val saveDto = with(FilterParamsMapper) {
            params.toSavedSearch(name, url, client.portal.source, isEmailAlerts)
        }
        cloud.saveSearch(saveDto)
    }
}
