package com.jalderex.analytics.provider

import com.fasterxml.jackson.databind.ObjectMapper
import com.jalderex.analytics.provider.config.Config
import com.jalderex.analytics.provider.config.source.ClickStreamSource
import com.jalderex.analytics.provider.config.source.Product
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickStreamTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun storedEventsAreSentInBatchesAfterTheTimebox() {
        repeat(2) { server.enqueue(MockResponse().setResponseCode(200)) }
        val dir = Files.createTempDirectory("clickstream").toFile()
        val provider = AnalyticsProvider(
            dir.path,
            Config.Builder(ClickStreamSource(Product.VIVAREAL, server.url("/").toString()))
                .withTimebox(1)
                .withMaxConcurrentCalls(2)
                .withAppName("Viva Real")
                .build()
        )

        (1..3).forEach { provider.logEvent(mapOf("name" to "e$it")) }
        assertEquals(3, File(dir, "userdata").listFiles()!!.size)

        // A slow machine may cut the three events into more batches.
        val requests = mutableListOf<okhttp3.mockwebserver.RecordedRequest>()
        val names = mutableListOf<Any?>()
        while (names.size < 3) {
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!.also { requests += it }
            names.addAll(ObjectMapper().readValue(request.body.readUtf8(), List::class.java).map { (it as Map<*, *>)["name"] })
        }
        assertEquals(setOf("/vivareal/events"), requests.map { it.path }.toSet())
        assertEquals("viva-real", requests[0].getHeader("X-App-Name"))
        assertEquals(setOf("e1", "e2", "e3"), names.toSet())
        Thread.sleep(200)
        assertEquals(0, File(dir, "userdata").listFiles()!!.size)
    }

    @Test
    fun timeboxBelowOneSecondIsRefused() {
        val builder = Config.Builder(ClickStreamSource(Product.VIVAREAL, server.url("/").toString()))
        assertThrows(IllegalArgumentException::class.java) { builder.withTimebox(0) }
    }
}
