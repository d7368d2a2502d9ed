/*
 * The JVM class name is fixed to LocationExtKt; without the annotation, Kotlin would name it
 * LocationExtKtKt after the file, so Java callers write LocationExtKt.defaultAddress().
 */
@file:JvmName("LocationExtKt")

package com.project.vivareal.ext

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem

/**
 * Fallback location used when no address is known: the city centre point of São Paulo with a
 * CITY-level description.
 */
fun defaultAddress(): Address {
    // Every argument is positional, so the meaning of each value rests on the order of Address's
    // constructor parameters; reordering them there would shift these values silently.
    return Address("São Paulo", "", "", "", "", "Level_CITY", "BR>Sao Paulo>NULL>Sao Paulo", "São Paulo", "", Point(-23.555771, -46.639557, ""), "", "", "São Paulo", "São Paulo", "", "", "", "", "", "")
}

fun defaultLocationSuggestion(): LocationSuggestionItem {
    // Wraps the default address as a city suggestion; builds a fresh Address on every call.
    return LocationSuggestionItem(defaultAddress(), LocationSuggestionType.CITY)
}
