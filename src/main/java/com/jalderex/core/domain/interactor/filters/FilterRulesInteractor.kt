/*
 * Loads filter rules from the repository in two rule sets, V2 and V3. Each set has a suspending
 * form that runs on the provider's io context and a Legacy form that returns the repository's
 * RxJava Single. forceUpdate is passed through unchanged.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import io.reactivex.Single
import kotlinx.coroutines.withContext

class FilterRulesInteractor(
        private val cloud: FilterRulesRepository,
        private val contextProvider: AlfredContextProvider
) {
    suspend fun executeV2(forceUpdate: Boolean = false): List<FilterRule> = withContext(contextProvider.io) {
        cloud.getFilterRulesV2(forceUpdate)
    }

    /**
     * Adds no dispatcher or scheduler; any threading comes from the repository's Single or the
     * subscriber.
     */
    fun executeV2Legacy(forceUpdate: Boolean = false): Single<List<FilterRule>> = cloud.getFilterRulesV2Legacy(forceUpdate)

    suspend fun executeV3(forceUpdate: Boolean = false): List<FilterRule> = withContext(contextProvider.io) {
        cloud.getFilterRulesV3(forceUpdate)
    }

    fun executeV3Legacy(forceUpdate: Boolean = false): Single<List<FilterRule>> = cloud.getFilterRulesV3Legacy(forceUpdate)
}
