/*
 * Converts analytics maps for Firebase: every value is turned into a string (a null value becomes
 * "null"), then the pairs go into a string-only Bundle.
 */
package com.project.vivareal.analytics.ext

import android.os.Bundle

fun Map<String, Any?>.toStringMap(): Map<String, String> {
    return mapValues { it.value.toString() }
}

fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()
    forEach { bundle.putString(it.key, it.value) }

    return bundle
}
