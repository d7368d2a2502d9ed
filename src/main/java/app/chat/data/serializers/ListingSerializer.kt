/*
 * Gson serializer that builds the listing's JSON object by hand from four display fields.
 */
package app.chat.data.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.jalderex.chat.data.models.Listing
import java.lang.reflect.Type
import java.text.NumberFormat
import java.util.Locale

/**
 * Writes the listing as a chat shows it: the price as text in reais, the picture under "image".
 */
object ListingSerializer : JsonSerializer<Listing> {

    override fun serialize(src: Listing, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                // A null price leaves the price key out; title, address and image are always
                // added.
                src.price?.let {
                    // Brazilian currency format with no cents, so 1500 is written with the real
                    // sign and the grouped amount 1.500, and any fraction is rounded away.
                    val format = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).apply { maximumFractionDigits = 0 }
                    addProperty("price", format.format(it))
                }
                addProperty("title", src.title)
                addProperty("address", src.address)
                addProperty("image", src.imageUrl)
            }
}
