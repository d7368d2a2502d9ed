package com.brimeria.analytics.domain.repository;

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest;

import kotlin.coroutines.Continuation;

/**
 * Defines accessed resources.
 */
public interface LurkerDebuggerRepository {


    /**
     * Adds filterValue to the single event sent to the debugger.
     */
    Object sendEvent(LurkerEventRequest event, String filterValue, Continuation continuation);
}
