/*
 * Delivers centralized events to Firebase Analytics. The whole data map is stringified into a
 * Bundle and logged under the event name, with spaces turned into underscores. Unlike
 * FirebaseAnalyticsProvider, no cap on the number of parameters is applied here.
 */
package com.project.vivareal.analytics.providers

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.sender.FirebaseEventSender
import com.project.vivareal.analytics.ext.toBundle
import com.project.vivareal.analytics.ext.toStringMap

class FirebaseEventSenderImpl(private val context: Context) :
    FirebaseEventSender<CentralizedEvent.FirebaseEvent> {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun sendToFirebase(event: CentralizedEvent.FirebaseEvent) {
        val params = event.data.toStringMap()

        val eventName = event.eventName
            .let { if (it != "screen_view") it else "screen_view" }
            .replace(" ", "_")

        firebaseAnalytics.logEvent(eventName, params.toBundle())
    }
}
