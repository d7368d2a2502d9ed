/*
 * Joins the rules' names with joinToString's default ", " separator, for example "A, B".
 */
package com.project.vivareal.npv.extensions

import com.jalderex.core.domain.entity.filters.FilterRule

fun List<FilterRule>.joinRuleNames(): String = map {
    it.name
}.joinToString()
