package com.brimeria.analytics.data.repository.remote.datasource;

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest;

import kotlin.coroutines.Continuation;

/**
 * Handles data operations.
 */
public interface LurkerDebuggerRemoteDataSource {

    /**
     * filterValue travels with the single event; the result is delivered through the continuation.
     */
    Object sendEvent(LurkerEventRequest event, String filterValue, Continuation continuation);
}
