/*
 * Reads seed listings from a JSON resource and parses them with a Gson that has
 * ListingPropertyDeserializer registered for Property. read wraps each listing in the envelope the
 * deserializer takes: the listing itself, its account as the publisher, and its link under url.
 * Tests may alter a listing before wrapping it.
 */
package com.project.vivareal.core.deserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.project.vivareal.pojos.Property
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** A seed listing, wrapped as the listing API sends it, read into a flat Property. */
@RunWith(RobolectricTestRunner::class)
class ListingPropertyDeserializerTest {

    @After
    fun tearDown() = stopKoin()

    private fun seedListing(index: Int): JsonObject {
        // Each test calls seedListing once, so one context is started per test, matching the
        // single stopKoin in tearDown. A second start without a stop would find one already
        // running.
        startKoin { modules(module { single { Gson() } }) }
        val seed = javaClass.getResourceAsStream("/standin-seed.json")!!.reader().use {
            Gson().fromJson(it, JsonObject::class.java)
        }
        return seed.getAsJsonArray("listings")[index].asJsonObject
    }

    private fun read(listing: JsonObject): Property {
        val publisher = JsonObject().apply {
            add("listing", listing)
            // The publisher is the listing's own account element, so account fields such as the
            // name come from it.
            add("publisher", listing["account"])
            add("url", JsonObject().apply { add("link", listing["link"]) })
        }
        val gson = GsonBuilder().registerTypeAdapter(Property::class.java, ListingPropertyDeserializer()).create()
        // fromJson for Property goes through the registered adapter, which flattens the envelope
        // into a single Property.
        return gson.fromJson(publisher, Property::class.java)
    }

    @Test
    fun readsAUsedSeedListingIntoAProperty() {
        val property = read(seedListing(0))

        assertEquals("1", property.propertyId)
        assertEquals("USED", property.listingType)
        assertEquals(2, property.rooms)
        assertEquals(850000.0, property.salePrice, 0.0)
        assertEquals("VENTA", property.businessId)
        assertEquals(listOf("Piscina", "Academia"), property.additionalFeatures)
        assertEquals("Lar Corretora", property.accountName)
        assertEquals("http://www.vivareal.com.br/imovel/1", property.siteUrl)
    }

    @Test
    fun aDevelopmentIsPricedFromItsLowestPositivePriceWhenTheFirstIsZero() {
        val listing = seedListing(8)
        // Replaces listing 8's pricing with three sale prices given as strings, the first of them
        // zero.
        listing.add("pricingInfos", JsonArray().apply {
            listOf("0", "500000", "350000").forEach { price ->
                add(JsonObject().apply { addProperty("price", price); addProperty("businessType", "SALE") })
            }
        })

        val property = read(listing)

        // The zero is skipped, and the lower of 500000 and 350000 becomes both the sale price and
        // priceFrom.
        assertEquals(350000.0, property.salePrice, 0.0)
        assertEquals(350000.0, property.priceFrom, 0.0)
    }
}
