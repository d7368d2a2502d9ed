/*
 * Maps a batch of wrapped events into one LurkerEvent that holds one request per event, in the
 * same order.
 */
package com.brimeria.analytics.domain.mapper.event

import com.brimeria.analytics.contract.exception.model.MapperException
import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.domain.mapper.extension.stringifyValues
import com.brimeria.analytics.domain.mapper.parameters.ParametersMapper
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.model.EventToDataWrapper
import com.brimeria.analytics.domain.splitter.EventParameterSplitter

/**
 * Each event becomes one request: its datalake provider value is split into the configured
 * datalake parameters, the caller's data is added, and every value is sent as a list of strings.
 */
internal class LurkerEventMapper(
    private val localDataSource: AnalyticsLocalDataSource.WithProviders,
    private val splitter: EventParameterSplitter,
    private val parametersMapper: ParametersMapper
) : EventMapper.Multi<CentralizedEvent.LurkerEvent> {

    override fun map(events: List<EventToDataWrapper>): CentralizedEvent.LurkerEvent {
        // Read once for the whole batch; with no stored parameters, an empty list is used.
        val parametersInfo = localDataSource.getProvidersParameters()?.datalakeOlx.orEmpty()
        // A single event without a datalake value aborts the whole batch with a MapperException.
        return CentralizedEvent.LurkerEvent(
            events.map { wrapper ->
                val rawValue = wrapper.event.providers.datalakeOlx
                    ?: throw MapperException("Event ${wrapper.event.eventId} has no datalake provider")
                val values: List<String> = splitter.split(rawValue)
                // Unlike the Firebase mapper, the first split value is not dropped; every part
                // goes to the parameters mapper.
                val configured = parametersMapper.map(parametersInfo, values)
                // Caller data overrides configured keys, and then each value is wrapped in a
                // one-item list, so page=home becomes page=[home].
                LurkerEventRequest(
                    (configured + wrapper.data.orEmpty()).stringifyValues().mapValues { listOf(it.value) }
                )
            }
        )
    }
}
