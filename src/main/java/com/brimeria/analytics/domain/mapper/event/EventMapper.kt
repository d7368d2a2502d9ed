/*
 * Mapper contracts from config events to provider events. Single handles one event with its data,
 * and Multi folds many wrapped events into one result.
 */
package com.brimeria.analytics.domain.mapper.event

import com.brimeria.analytics.contract.exception.model.MapperException
import com.brimeria.analytics.contract.exception.model.ParametersMapperException
import com.brimeria.analytics.data.api.analytics.model.Event
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.model.EventToDataWrapper

internal interface EventMapper {

    /**
     * ParametersMapperException extends MapperException, so catching MapperException covers both
     * declared throws.
     */
    interface Single<To : CentralizedEvent> {


        /**
         * The parameters map goes in alongside the event; either mapper exception may be thrown.
         */
        @Throws(MapperException::class, ParametersMapperException::class)
        fun map(from: Event, parameters: Map<String, Any?>?): To
    }

    interface Multi<To : CentralizedEvent> {


        /**
         * Combines a list of events into one centralized event and may throw when mapping or
         * parameters fail.
         */
        @Throws(MapperException::class, ParametersMapperException::class)
        fun map(events: List<EventToDataWrapper>): To
    }
}
