package com.brimeria.analytics.domain.batch;

/**
 * Controls the event sending batches.
 */
public interface BatchManager {
}
