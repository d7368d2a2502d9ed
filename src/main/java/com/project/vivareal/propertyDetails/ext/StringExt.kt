/*
 * Fills URL templates by replacing every UTM source and medium placeholder with the given values.
 */
package com.project.vivareal.propertyDetails.ext

private const val UTM_SOURCE_KEY = "{UTM_SOURCE}"
private const val UTM_MEDIUM_KEY = "{UTM_MEDIUM}"

fun String.replaceUrlKeys(
    utmSource: String,
    utmMedium: String
): String {
    // Source is replaced first, so a medium token inside utmSource is replaced too.
    return replace(
        oldValue = UTM_SOURCE_KEY,
        newValue = utmSource
    ).replace(
        oldValue = UTM_MEDIUM_KEY,
        newValue = utmMedium
    )
}
