/*
 * Performs a one-time reset of saved search state inside an RxJava Completable that does the work
 * on each subscription. On the first run it clears location suggestions, saves filter params built
 * from empty params plus at most one local rule, and then sets the migrated flag so later runs
 * skip straight to completion. Any exception from the interactors or preferences goes to onError
 * and is not thrown.
 */
package com.project.vivareal.npv.filter.migration

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.LocalFilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import com.project.vivareal.core.common.SystemPreferences
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class SearchLocationMigration(
        private val localFilterRulesInteractor: LocalFilterRulesInteractor,
        private val clearLocationSuggestionsInteractor: ClearLocationSuggestionsInteractor,
        private val systemPreferences: SystemPreferences,
        private val saveFilterParamsInteractor: SaveFilterParamsInteractor
) {
    fun migrate(): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            try {
                // Once the flag is set, this whole block is skipped and the Completable completes
                // at once.
                if (!systemPreferences.isSearchLocationsMigrated) {
                    clearLocationSuggestionsInteractor.execute()

                    // Starts from empty params, so any previously stored filters are replaced,
                    // keeping only the first local rule; an empty rule list sets none.
                    val builderFilterParams = FilterParams.Builder(FilterParams())

                    localFilterRulesInteractor.execute().firstOrNull()?.let { builderFilterParams.withFilterRule(it) }

                    val filterParams = builderFilterParams.build()
                    saveFilterParamsInteractor.execute(filterParams)

                    // The flag is set last, so a failure in any earlier step leaves it unset and
                    // the migration runs again on the next subscription.
                    systemPreferences.setSearchLocationsMigrated()
                }

                emitter.onComplete()
            } catch (throwable: Throwable) {
                emitter.onError(throwable)
            }
        }
    }
}
