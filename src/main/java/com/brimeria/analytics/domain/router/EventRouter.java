package com.brimeria.analytics.domain.router;

import com.brimeria.analytics.data.api.analytics.model.Event;
import com.brimeria.analytics.domain.model.EventRoute;

import java.util.Map;

/**
 * Defines where to redirect the filtered event. This interface defines the logic for one event only.
 */
public interface EventRouter {

    /**
     * Resolve which data source to use.
     *
     * @param oldFormatEvent   Event formatted in old format.
     * @param eventRouteFilter Predicate that defines which route to use.
     * @param parameters       Filtered event parameters.
     */
    void route(Event oldFormatEvent, EventRoute eventRouteFilter, Map<String, Object> parameters);
}
