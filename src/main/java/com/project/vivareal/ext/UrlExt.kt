/*
 * Matches anywhere in the text, and the first "id-" followed by digits wins; for example
 * "rapid-12" gives "12".
 */
package com.project.vivareal.ext

private val LISTING_ID = Regex("id-(\\d+)")

/**
 * The listing id of a listing page URL ("/imovel/...-id-2512345/"), or null when it names none.
 */
fun extractId(url: String): String? = LISTING_ID.find(url)?.groupValues?.get(1)
