/*
 * Dispatches a centralized event to the sender for its subtype: Firebase events go through
 * sendToFirebase, and Lurker events go through the Lurker sender's send.
 */
package com.brimeria.analytics.domain.sender

import com.brimeria.analytics.domain.model.CentralizedEvent

internal class CentralizedEventSender(
    private val firebaseEventSender: FirebaseEventSender<CentralizedEvent.FirebaseEvent>,
    private val lurkerEventSender: EventSender<CentralizedEvent.LurkerEvent>
) :

    EventSender<CentralizedEvent> {

    override fun send(event: CentralizedEvent) {
        when (event) {
            is CentralizedEvent.FirebaseEvent -> firebaseEventSender.sendToFirebase(event)
            is CentralizedEvent.LurkerEvent -> lurkerEventSender.send(event)
        }
    }
}
