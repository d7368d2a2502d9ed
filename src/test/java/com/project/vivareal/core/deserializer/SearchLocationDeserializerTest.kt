/*
 * Deserializes one location JSON with SearchLocationDeserializer and checks the level code, name
 * and subtitle derived from it. Before reading, the test starts Koin with a module holding only a
 * Gson, and tearDown stops Koin after each test.
 */
package com.project.vivareal.core.deserializer

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** A location read alone, its level taken from its urlLevel. */
class SearchLocationDeserializerTest {

    /**
     * Koin refuses a second startKoin while a context is running, so stopping it here lets the
     * next test start its own.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aStreetLevelLocationIsNamedAndSubtitledByItsStreet() {
        startKoin { modules(module { single { Gson() } }) }
        val location = SearchLocationDeserializer().deserialize("""{"urlLevel": "street", "url": "/rj/rio/centro/rua-a",
            "listingCount": 3, "address": {"locationId": "BR>RJ>Rio>Centro>Rua A", "state": "RJ", "city": "Rio",
            "neighborhood": "Centro", "street": "Rua A", "zone": "", "geoLocation": null}}""")

        assertEquals("STR", location.level)
        assertEquals("Rua A", location.name)
        // The subtitle is street, neighborhood and city joined by ", "; the state and the empty
        // zone do not appear.
        assertEquals("Rua A, Centro, Rio", location.subTitle)
    }
}
