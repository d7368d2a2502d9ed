/*
 * Loads the stored filter params and, until the migrated flag is set, rewrites their rules so
 * every COUNTRY_HOUSE rule is dropped and the local FARM rule is added, then saves the result.
 * hasCountryHouseRule decides whether to rewrite, replaceCountryHouseRule builds the new list, and
 * both use findRuleByUnitType. All of it runs inside a Completable, so errors reach onError. The
 * flag is set even when nothing was rewritten.
 */
package com.project.vivareal.npv.filter.migration

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.LocalFilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.project.vivareal.core.common.SystemPreferences
import io.reactivex.Completable

/**
 * Replaces the COUNTRY_HOUSE filter rule with the local FARM rule in the stored filter params
 */
class UnitTypeMigration(
    private val localFilterRulesInteractor: LocalFilterRulesInteractor,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val saveFilterParamsInteractor: SaveFilterParamsInteractor,
    private val systemPreferences: SystemPreferences,
) {

    fun migrate(): Completable {
        return Completable.create { emitter ->
            try {
                val filterParams = loadFilterParamsInteractor.execute()
                // Read once so the rewrite check and the flag update below agree within the same
                // run.
                val notMigrated = !systemPreferences.isUnitTypeMigrated
                if (notMigrated && hasCountryHouseRule(filterParams)) {
                    filterParams?.let {
                        val newRules = replaceCountryHouseRule(
                            filterParams.filterRules,
                            localFilterRulesInteractor.execute()
                        )
                        // A null list only happens when the stored rules were null; in that case
                        // nothing is saved.
                        newRules?.let {
                            val newFilterParams = FilterParams.Builder(filterParams)
                                .withFilterRules(newRules)
                                .build()
                            saveFilterParamsInteractor.execute(newFilterParams)
                        }
                    }
                }
                // This also marks users with no stored params or no COUNTRY_HOUSE rule as
                // migrated. An exception thrown earlier skips this step, so the flag stays unset.
                if (notMigrated) {
                    systemPreferences.setUnitTypeMigrated()
                }
                emitter.onComplete()
            } catch (throwable: Throwable) {
                emitter.onError(throwable)
            }
        }
    }

    private fun hasCountryHouseRule(filterParams: FilterParams?): Boolean {
        val countryHouseRule =
            findRuleByUnitType(filterParams?.filterRules, "COUNTRY_HOUSE")
        return countryHouseRule != null
    }

    /**
     * Returns the first rule that matches, or null when the list is null or has no match.
     */
    private fun findRuleByUnitType(filterRules: List<FilterRule>?, unitType: String): FilterRule? {
        return filterRules?.find { it.unitTypeV3 == unitType }
    }

    /**
     * For example, [APARTMENT, COUNTRY_HOUSE] with FARM among the local rules becomes [APARTMENT,
     * FARM]. If no local FARM rule exists, the result is just [APARTMENT]. A null input returns
     * null.
     */
    private fun replaceCountryHouseRule(
        filterParamsRules: List<FilterRule>?,
        localRules: List<FilterRule>
    ): MutableList<FilterRule>? {
        val newList =
            filterParamsRules?.filter { it.unitTypeV3 != "COUNTRY_HOUSE" }
                ?.toMutableList()
        val farmRule = findRuleByUnitType(localRules, "FARM")
        if (farmRule != null && newList != null) {
            newList.add(farmRule)
        }
        return newList
    }
}
