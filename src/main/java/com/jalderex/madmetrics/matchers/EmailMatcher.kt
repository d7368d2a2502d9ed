/*
 * Flags a String value that contains an e-mail-shaped substring anywhere in it; values that are
 * not strings, null included, never match.
 */
package com.jalderex.madmetrics.matchers

/**
 * Flags text values that hold an e-mail address.
 */
object EmailMatcher : Matcher {
    private val email = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")

    override fun matches(value: Any?): Boolean = value is String && email.containsMatchIn(value)
}
