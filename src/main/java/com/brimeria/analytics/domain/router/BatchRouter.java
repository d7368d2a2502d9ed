package com.brimeria.analytics.domain.router;

/**
 * Define where the batch of data will be sent.
 */
public interface BatchRouter {
}
