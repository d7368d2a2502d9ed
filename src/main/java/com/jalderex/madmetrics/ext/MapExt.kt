package com.jalderex.madmetrics.ext

import com.jalderex.madmetrics.matchers.Matcher

/**
 * Leaves out the entries whose value any matcher flags, e.g. personal data.
 */
fun Map<String, Any?>.filterByMatchers(matchers: List<Matcher>): Map<String, Any?> =
    filterValues { value -> matchers.none { it.matches(value) } }
