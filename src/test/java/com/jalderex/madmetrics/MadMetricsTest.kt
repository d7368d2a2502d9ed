/*
 * Checks that MadMetrics sends each event to every provider not named in the exclusion list of a
 * track call. Recorder providers keep what they receive, so their counts show which calls reached
 * which provider and what parameters each one got.
 */
package com.jalderex.madmetrics

import com.jalderex.madmetrics.events.common.EventApplication
import com.jalderex.madmetrics.events.consumers.listing.ShareClickedEvent
import com.jalderex.madmetrics.model.common.BusinessType
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.common.ProviderEvent
import com.jalderex.madmetrics.model.common.UserData
import com.jalderex.madmetrics.providers.TrackerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MadMetricsTest {

    /**
     * Records every event it receives. getName supplies the name that track compares against the
     * excluded names.
     */
    private class Recorder(private val name: String) : TrackerProvider {
        val events = mutableListOf<ProviderEvent>()
        override fun getName() = name
        override fun trackEvent(event: ProviderEvent) {
            events.add(event)
        }
        override fun setUserProperty(key: String, value: String?) {}
    }

    @Test
    fun excludedProvidersAreSkipped() {
        val main = Recorder("ClickStream")
        val firebase = Recorder("Firebase")
        val other = Recorder("Other")
        // ClickStream is passed as the main provider, and the other two go in the provider list.
        val madMetrics = MadMetrics(UserData("anon"), EventApplication.VIVAREAL, main, null, listOf(firebase, other))
        val event = ShareClickedEvent("42", BusinessType.SALE, "whatsapp", PageCategory.LISTING_DETAIL_PAGE)

        madMetrics.track(event, listOf("Firebase"))
        madMetrics.track(event, listOf("ClickStream"))

        // ClickStream and Firebase were each excluded once and Other never, so Other received both
        // events.
        assertEquals(1, main.events.size)
        assertEquals(1, firebase.events.size)
        assertEquals(2, other.events.size)
        // The main provider's params include attributes. The other providers instead get the
        // listing id as attr_listing_id and the anonymous id from UserData, with no attributes
        // key.
        assertTrue(main.events[0].params.containsKey("attributes"))
        val params = other.events[0].params
        assertEquals("42", params["attr_listing_id"])
        assertEquals("anon", params["anonymous_id"])
        assertFalse(params.containsKey("attributes"))
    }
}
