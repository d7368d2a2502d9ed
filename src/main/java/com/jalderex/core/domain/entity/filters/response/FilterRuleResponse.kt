/*
 * Wraps a list of FilterRule values as a single response payload.
 */
package com.jalderex.core.domain.entity.filters.response

import com.jalderex.core.domain.entity.filters.FilterRule

data class FilterRuleResponse(
    val filterRules: List<FilterRule>
)
