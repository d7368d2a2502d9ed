/*
 * Checks JsonMapParser.toMap on a small object. Dates stay Date objects, numbers come back as
 * Double, null fields are left out, and the nested Listing is written with a formatted price under
 * its own keys.
 */
package app.chat.utils

import com.jalderex.chat.data.models.Listing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Date

class JsonMapParserTest {

    private class Sent(val text: String, val date: Date, val count: Int, val note: String?, val listing: Listing)

    @Test
    fun roundTripKeepsDatesDropsNullsAndWritesTheListingAsShown() {
        val date = Date(1_709_640_000_000)
        val map = JsonMapParser.toMap(Sent("Olá", date, 3, null, Listing(1500.0, "Casa", "Rua A", "https://img.test/1.jpg")))

        assertEquals(date, map["date"])
        assertEquals("Olá", map["text"])
        assertEquals(3.0, map["count"])
        assertFalse(map.containsKey("note"))
        val listing = map["listing"] as Map<*, *>
        /**
         * Swapping the non-breaking space for a plain one lets the check pass whichever space the
         * currency format puts in.
         */
        assertEquals("R$ 1.500", (listing["price"] as String).replace('\u00A0', ' '))
        assertEquals("https://img.test/1.jpg", listing["image"])
        assertFalse(listing.containsKey("imageUrl"))
    }
}
