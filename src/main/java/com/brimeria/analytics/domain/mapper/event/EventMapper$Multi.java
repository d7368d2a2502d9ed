package com.brimeria.analytics.domain.mapper.event;

import com.brimeria.analytics.contract.exception.model.MapperException;
import com.brimeria.analytics.contract.exception.model.ParametersMapperException;
import com.brimeria.analytics.domain.model.CentralizedEvent;

import java.util.List;

public interface EventMapper$Multi<To extends CentralizedEvent> {


    /**
     * Combines a list of events into one centralized event and may throw when mapping or
     * parameters fail.
     */
    CentralizedEvent map(List events) throws MapperException, ParametersMapperException;
}
