/*
 * Tests AnalyticsProvider against the local test server with a one-second timebox. Logged events
 * are first stored as files under userdata, then sent in batches, and the files are removed. A
 * timebox of zero is refused by the config builder.
 */
package com.jalderex.analytics.provider

import com.jalderex.analytics.provider.config.Config
import com.jalderex.analytics.provider.config.source.ClickStreamSource
import com.jalderex.analytics.provider.config.source.Product
import com.project.vivareal.stub.StandInServer
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickStreamTest {

    private val server = StandInServer().start()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun storedEventsAreSentInBatchesAfterTheTimebox() {
        val dir = Files.createTempDirectory("clickstream").toFile()
        val provider = AnalyticsProvider(
            dir.path,
            Config.Builder(ClickStreamSource(Product.VIVAREAL, server.url + "/"))
                .withTimebox(1)
                .withMaxConcurrentCalls(2)
                .withAppName("Viva Real")
                .build()
        )

        (1..3).forEach { provider.logEvent(mapOf("name" to "e$it")) }
        // Right after logging, each event sits in its own file, and nothing has been sent yet.
        assertEquals(3, File(dir, "userdata").listFiles()!!.size)

        // A slow machine may cut the three events into more batches.
        val deadline = System.currentTimeMillis() + 5000
        while (server.clickStreamEvents.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // The names are compared as a set because batches may arrive in any order.
        assertEquals(setOf("e1", "e2", "e3"), server.clickStreamEvents.map { it["name"].asString }.toSet())
        // The short pause gives the provider time to delete the sent files before the folder is
        // checked.
        Thread.sleep(200)
        assertEquals(0, File(dir, "userdata").listFiles()!!.size)
    }

    @Test
    fun timeboxBelowOneSecondIsRefused() {
        val builder = Config.Builder(ClickStreamSource(Product.VIVAREAL, server.url + "/"))
        // The refusal comes from withTimebox itself, before build() is ever called.
        assertThrows(IllegalArgumentException::class.java) { builder.withTimebox(0) }
    }
}
