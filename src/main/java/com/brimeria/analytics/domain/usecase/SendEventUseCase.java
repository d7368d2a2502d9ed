package com.brimeria.analytics.domain.usecase;

import com.brimeria.analytics.contract.exception.model.AnalyticsDataSourceException;
import com.brimeria.analytics.contract.model.AnalyticsEvent;

/**
 * Defines the use case to send an analytics event.
 */
public interface SendEventUseCase {

    /**
     * Sends the event.
     *
     * @param analyticsEvent The converted event.
     * @throws AnalyticsDataSourceException if there is an error on any data source.
     */
    void sendEvent(AnalyticsEvent analyticsEvent) throws AnalyticsDataSourceException;
}
