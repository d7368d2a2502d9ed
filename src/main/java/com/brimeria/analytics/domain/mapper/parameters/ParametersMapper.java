package com.brimeria.analytics.domain.mapper.parameters;

import com.brimeria.analytics.contract.exception.model.ParametersMapperException;

import java.util.List;
import java.util.Map;

/**
 * Maps a list of event parameters keys and values to a parameters map.
 */
public interface ParametersMapper {

    /**
     * Converts the list of parameter keys and the list of parameters values to a parameters map.
     *
     * @param parameterKeys   The list of keys.
     * @param parameterValues The list of values.
     */
    Map map(List parameterKeys, List parameterValues) throws ParametersMapperException;
}
