package com.brimeria.analytics.domain.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Defines accessed resources.
 */
public interface LurkerRepository {

    /**
     * Takes a batch list and completes through the continuation.
     */
    Object sendEvents(List events, Continuation continuation);
}
