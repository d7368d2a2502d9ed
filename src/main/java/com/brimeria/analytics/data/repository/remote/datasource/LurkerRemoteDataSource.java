package com.brimeria.analytics.data.repository.remote.datasource;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Handles data operations.
 */
public interface LurkerRemoteDataSource {

    /**
     * Sends the whole list in one call, with the outcome delivered through the continuation.
     */
    Object sendEvents(List events, Continuation continuation);
}
