/*
 * Loads filter rules from the rules service in suspend and RxJava forms, under a name built from
 * fileName and the portal source. V3 results are served from the local store unless forceRefresh
 * is set, and every successful V3 fetch overwrites that store. localFilterRules reads the stored
 * rules synchronously, so it is empty until a V3 fetch has been stored.
 */
package com.jalderex.core.data.repository.filter

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.filter.FilterRulesService
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import io.reactivex.Single

/**
 * Filter rules of this app (fileName) for the client's portal. The V3 rules are the ones kept on
 * the device and read by localFilterRules; V2 is always fetched.
 */
class FilterRulesRepositoryImpl(
    private val service: FilterRulesService,
    private val local: LocalStoreRepository<FilterRuleResponse>,
    private val fileName: String,
    private val client: Client
) : FilterRulesRepository {

    /**
     * A getter, so the portal is read on every request. Example: fileName "app" with source "s"
     * gives "app_s".
     */
    private val name get() = "${fileName}_${client.portal.source}"

    override val localFilterRules: List<FilterRule>
        get() = local.getResponse()?.filterRules.orEmpty()

    override suspend fun getFilterRulesV2(forceRefresh: Boolean): List<FilterRule> =
        service.getFilterRules(V2, name).filterRules

    override suspend fun getFilterRulesV3(forceRefresh: Boolean): List<FilterRule> {
        // Any stored response is returned, even one with an empty rule list; only an empty store
        // leads to a fetch.
        if (!forceRefresh) local.getResponse()?.let { return it.filterRules }
        // The store is written before the rules are returned. A fetch that throws never reaches
        // also, so the old cache stays in place.
        return service.getFilterRules(V3, name).also { local.setResponse(it) }.filterRules
    }

    override fun getFilterRulesV2Legacy(forceRefresh: Boolean): Single<List<FilterRule>> =
        service.getFilterRulesLegacy(V2, name).map { it.filterRules }

    override fun getFilterRulesV3Legacy(forceRefresh: Boolean): Single<List<FilterRule>> {
        val cached = local.getResponse()
        // The cache is checked when this method runs, not when the Single is subscribed. A store
        // written in between is not seen by this Single.
        if (!forceRefresh && cached != null) return Single.just(cached.filterRules)
        // The store is written inside map, so it happens when the response arrives on the
        // subscription, not when this method is called.
        return service.getFilterRulesLegacy(V3, name).map { local.setResponse(it); it.filterRules }
    }

    companion object {
        private const val V2 = "v2"
        private const val V3 = "v3"
    }
}
