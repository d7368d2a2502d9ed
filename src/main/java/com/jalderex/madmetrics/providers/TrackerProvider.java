/*
 * Contract for an analytics destination. It receives events already shaped as ProviderEvent, and
 * user properties as plain string key-value pairs.
 */
package com.jalderex.madmetrics.providers;

import com.jalderex.madmetrics.model.common.ProviderEvent;

/**
 * A destination of the events, such as ClickStream or Firebase Analytics.
 */
public interface TrackerProvider {

    /** The name that the exclude lists use. */
    String getName();

    void trackEvent(ProviderEvent event);

    void setUserProperty(String key, String value);
}
