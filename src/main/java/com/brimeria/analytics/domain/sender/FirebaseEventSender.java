package com.brimeria.analytics.domain.sender;

import com.brimeria.analytics.domain.model.CentralizedEvent;

/**
 * Send the data to data sources.
 */
public interface FirebaseEventSender<T extends CentralizedEvent> {

    /**
     * Sends the given event to Firebase.
     *
     * @param centralizedEvent The event to be sent.
     */
    void sendToFirebase(T centralizedEvent);
}
