package com.jalderex.core.domain.repository.filter

import com.jalderex.core.domain.entity.filters.FilterRule
import io.reactivex.Single

/**
 * Rule lookups come in V2 and V3 variants, each with a suspending and a legacy Rx form; the local
 * lookup is synchronous and takes no refresh flag, so it cannot trigger a fetch.
 */
interface FilterRulesRepository {
    /**
     * Retrieves a list of filter rules from the local storage.
     *
     * @return A list of {@link FilterRule} objects.
     */
    val localFilterRules: List<FilterRule>

    /**
     * Asynchronously retrieves the filter rules from the data source.
     *
     * @param forceRefresh A flag indicating whether to force a refresh of the data source.
     * @return result The list of filter rules.
     */
    suspend fun getFilterRulesV2(forceRefresh: Boolean): List<FilterRule>

    /**
     * Asynchronously retrieves the V3 filter rules from the data source.
     *
     * @param forceRefresh If `true`, the data source will be refreshed to fetch the most up-to-date filter rules.
     * @return result The list of [FilterRule] fetched from the data source.
     */
    suspend fun getFilterRulesV3(forceRefresh: Boolean): List<FilterRule>

    /**
     * Retrieves a list of filter rules using the legacy Rx API.
     * Returns a single that emits the list of filter rules.
     *
     * @param forceRefresh If true, forces a refresh of the filter rules.
     * @return A {@link Single} emitting a list of {@link FilterRule} objects.
     */
    fun getFilterRulesV2Legacy(forceRefresh: Boolean): Single<List<FilterRule>>

    /**
     * Retrieves a list of V3 filter rules using the legacy Rx API.
     *
     * @param forceRefresh If true, forces a refresh of the filter rules.
     * @return A {@link Single} emitting the filter rules.
     */
    fun getFilterRulesV3Legacy(forceRefresh: Boolean): Single<List<FilterRule>>
}
