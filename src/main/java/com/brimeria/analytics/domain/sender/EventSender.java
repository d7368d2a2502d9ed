package com.brimeria.analytics.domain.sender;

import com.brimeria.analytics.domain.model.CentralizedEvent;

/**
 * Send the data to data sources.
 */
public interface EventSender<T extends CentralizedEvent> {

    /**
     * Sends the given event.
     *
     * @param event The event to be sent.
     */
    void send(T event);
}
