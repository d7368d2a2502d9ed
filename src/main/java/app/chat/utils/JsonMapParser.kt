/*
 * Turns any object into a map of its JSON fields by writing it out with a shared Gson and reading
 * it back, then restores date-formatted strings to Date.
 */
package app.chat.utils

import app.chat.data.serializers.DateSerializer
import app.chat.data.serializers.ListingSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalderex.chat.data.models.Listing
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object JsonMapParser {

    /**
     * Adapters are registered for Listing and Date; the pattern matches the one toMap parses with.
     */
    val gson: Gson = GsonBuilder().setDateFormat("EEE MMM d HH:mm:ss z yyyy")
            .registerTypeAdapter(Listing::class.java, ListingSerializer)
            .registerTypeAdapter(Date::class.java, DateSerializer)
            .create()

    // Round-trips the object through JSON into a map, dropping null values
    fun toMap(message: Any): Map<String, Any?> {
        val json = gson.toJson(message)
        // Nulls are dropped. Each string is tried against the date pattern in Locale.US: a match
        // becomes a Date, and on a parse failure runCatching keeps the original text.
        return (gson.fromJson<Any>(json, object : TypeToken<Map<String, Any>>() {

        }.type) as Map<String, Any?>).filter { it.value != null }
                .mapValues { if (it.value is String) runCatching { SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.US).parse(it.value as String) }.getOrDefault(it.value) else it.value }
    }
}
