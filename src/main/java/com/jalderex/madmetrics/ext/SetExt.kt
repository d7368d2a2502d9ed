package com.jalderex.madmetrics.ext

/**
 * The variations plus the event's own one, when it has one.
 */
fun Set<String>.withVariation(appendix: String?): Set<String> =
    if (appendix.isNullOrBlank()) this else this + appendix
