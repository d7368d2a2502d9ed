package com.brimeria.analytics.domain.mapper.parameters;

import com.brimeria.analytics.contract.exception.model.ParametersMapperException;
import com.brimeria.analytics.data.api.analytics.model.ParameterInfo;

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
    Map<String, Object> map(List<ParameterInfo> parameterKeys, List<Object> parameterValues) throws ParametersMapperException;
}
