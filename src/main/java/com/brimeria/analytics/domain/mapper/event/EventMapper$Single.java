package com.brimeria.analytics.domain.mapper.event;

import com.brimeria.analytics.contract.exception.model.MapperException;
import com.brimeria.analytics.contract.exception.model.ParametersMapperException;
import com.brimeria.analytics.data.api.analytics.model.Event;
import com.brimeria.analytics.domain.model.CentralizedEvent;

import java.util.Map;

public interface EventMapper$Single<To extends CentralizedEvent> {


    /**
     * The parameters map goes in alongside the event; either mapper exception may be thrown.
     */
    CentralizedEvent map(Event from, Map parameters) throws MapperException, ParametersMapperException;
}
