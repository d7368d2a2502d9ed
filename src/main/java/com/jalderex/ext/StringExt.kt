/*
 * String helpers that strip a string down to its digits, drop leading zeros and parse the result
 * as a Double, with 0.0 as the fallback.
 */
package com.jalderex.ext

fun String.extractDigits() = this.replace(Regex("[^\\d]"), "").replace(Regex("^0*"), "")
/**
 * Example: "R$ 01.500" becomes "01500", then "1500", which parses to 1500.0; null, "abc" or "000"
 * leave no digits and give 0.0.
 */
fun String?.parseDoubleOrZero() = if (this != null && this.extractDigits().isNotEmpty()) this.extractDigits().toDouble() else 0.0
