/*
 * A predicate over any attribute value, null included; filterByMatchers drops the map entries it
 * flags.
 */
package com.jalderex.madmetrics.matchers

interface Matcher {
    fun matches(value: Any?): Boolean
}
