/*
 * A single suspending rule lookup, with a fromCloud flag chosen by the caller.
 */
package com.jalderex.core.domain.repository.mortgage

import com.jalderex.core.domain.entity.mortgage.MortgageRule

interface MortgageRepository {
    suspend fun getMortgageRules(fromCloud: Boolean): List<MortgageRule>
}
