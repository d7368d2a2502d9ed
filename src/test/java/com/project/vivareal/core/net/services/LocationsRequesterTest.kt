/*
 * Resolves a deep-linked location path through LocationsRequester against StandInServer and checks
 * the sticky events it posts. Sticky events are cleared before and after each test, so a result
 * left by another test cannot satisfy awaitSticky. awaitSticky idles the main looper and polls the
 * bus's sticky store for up to 1000 rounds of 10 ms, returning null if nothing arrives.
 */
package com.project.vivareal.core.net.services

import android.os.Bundle
import android.os.Looper
import com.project.vivareal.VivaApplication
import com.project.vivareal.core.common.events.DeepLinkedFilterErrorEvent
import com.project.vivareal.pojos.DeepLinkedFilter
import com.project.vivareal.stub.StandInServer
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A deep-linked result page's location path resolved by the stand-in into the filter the list
 * reads; an unknown place gives the error event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class LocationsRequesterTest {

    private val server = StandInServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("backend.host", server.url)
        EventBus.getDefault().removeAllStickyEvents()
    }

    @After
    fun stop() {
        EventBus.getDefault().removeAllStickyEvents()
        server.shutdown()
        System.clearProperty("backend.host")
    }

    private fun <T> awaitSticky(type: Class<T>): T? {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            EventBus.getDefault().getStickyEvent(type)?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun resolvesTheLocationPathIntoTheFilter() {
        // The keys go into the bundle exactly as the requester reads them. The filter comes back
        // with sale as VENTA and the room count carried over.
        LocationsRequester().request(Bundle().apply {
            putString("location_path", "/rj/rio-de-janeiro")
            putString("bussiness_type", "sale")
            putInt("rooms_rom", 2)
        })
        val filter = awaitSticky(DeepLinkedFilter::class.java)!!
        assertEquals(listOf("Rio de Janeiro", "VENTA", 2), listOf(filter.locationId, filter.bussiness, filter.roomsFrom))

        // The earlier DeepLinkedFilter stays sticky, but it is a different type, so it cannot
        // satisfy this second wait.
        LocationsRequester().request(Bundle().apply { putString("location_path", "/xx/nowhere") })
        assertNotNull(awaitSticky(DeepLinkedFilterErrorEvent::class.java))
    }
}
