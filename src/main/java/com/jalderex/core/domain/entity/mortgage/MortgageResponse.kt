/*
 * Wraps the list of mortgage rules returned together as one response.
 */
package com.jalderex.core.domain.entity.mortgage

data class MortgageResponse(
    val rules: List<MortgageRule>,
)
