/*
 * Gson serializer turning a Date into a single string primitive.
 */
package app.chat.data.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes dates in the pattern JsonMapParser reads back, in English whatever the device locale.
 */
object DateSerializer : JsonSerializer<Date> {

    /**
     * A new SimpleDateFormat is built on each call because one instance is not thread-safe to
     * share; the zone written for z is the formatter's default zone.
     */
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonPrimitive(SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.US).format(src))
}
