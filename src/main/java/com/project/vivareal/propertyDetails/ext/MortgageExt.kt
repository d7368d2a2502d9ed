/*
 * Rules are tried in list order, so where ranges overlap the earlier rule wins; orZero turns a
 * missing number into 0.0.
 */
package com.project.vivareal.propertyDetails.ext

import com.jalderex.core.domain.entity.mortgage.MortgageRule

/**
 * The first rule whose range holds the price, bounds included. A missing bound leaves that side
 * open; a bound that is not a number makes the rule fit no price.
 */
fun Double.getMortgageRuleByPrice(rules: List<MortgageRule>): MortgageRule? = rules.firstOrNull { rule ->
    val min = rule.minValue?.let { it.toDoubleOrNull() ?: return@firstOrNull false }
    // E.g. min "100000" and no max: a price of 100000.0 fits, 99999.0 does not.
    val max = rule.maxValue?.let { it.toDoubleOrNull() ?: return@firstOrNull false }
    (min == null || this >= min) && (max == null || this <= max)
}

fun Double?.orZero(): Double = this ?: 0.0
