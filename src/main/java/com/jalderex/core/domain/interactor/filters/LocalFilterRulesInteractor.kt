/*
 * Returns FilterRulesRepository.localFilterRules as read at call time, so each call sees the
 * property's current value.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.repository.filter.FilterRulesRepository

/**
 * The unit-type rules stored on the device, without a network call.
 */
class LocalFilterRulesInteractor(private val repository: FilterRulesRepository) {
    fun execute(): List<FilterRule> = repository.localFilterRules
}
