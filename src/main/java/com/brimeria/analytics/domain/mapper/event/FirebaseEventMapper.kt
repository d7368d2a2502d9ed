/*
 * Turns one config event into a Firebase event by passing it through the splitter, the parameters
 * mapper and the validator.
 */
package com.brimeria.analytics.domain.mapper.event

import com.brimeria.analytics.contract.exception.model.MapperException
import com.brimeria.analytics.data.api.analytics.model.Event
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource
import com.brimeria.analytics.domain.mapper.extension.truncateEntries
import com.brimeria.analytics.domain.mapper.parameters.ParametersMapper
import com.brimeria.analytics.domain.model.CentralizedEvent
import com.brimeria.analytics.domain.splitter.EventParameterSplitter
import com.brimeria.analytics.domain.validator.GoogleEventValidator

/**
 * The provider value is "name#value1#value2…": the first part is the Firebase event name, the rest
 * are the values of the configured Firebase parameters. The caller's data is added on top, cut to
 * Google's key and value lengths, and the keys Google refuses are dropped.
 */
internal class FirebaseEventMapper(
    private val localDataSource: AnalyticsLocalDataSource.WithProviders,
    private val splitter: EventParameterSplitter,
    private val parametersMapper: ParametersMapper,
    private val validator: GoogleEventValidator
) : EventMapper.Single<CentralizedEvent.FirebaseEvent> {

    override fun map(from: Event, parameters: Map<String, Any?>?): CentralizedEvent.FirebaseEvent {
        // firebase wins over ga; with neither, the event cannot be mapped.
        val rawValue = from.providers.firebase ?: from.providers.ga
            ?: throw MapperException("Event ${from.eventId} has no Firebase provider")
        val values = splitter.split(rawValue)
        // For "login#email#home", values is [login, email, home], and drop(1) passes [email, home]
        // to be matched with the stored Firebase parameters, or with an empty list when none are
        // stored.
        val configured = parametersMapper.map(
            localDataSource.getProvidersParameters()?.firebase.orEmpty(),
            values.drop(1)
        )
        // On a shared key the caller's value wins: configured screen=home plus caller screen=cart
        // gives screen=cart. Null values end up as empty strings.
        val data = (configured + parameters.orEmpty())
            .truncateEntries(MAX_KEY_LENGTH, MAX_VALUE_LENGTH)
            .mapValues { it.value.orEmpty() }
        // first throws if the splitter returned an empty list.
        return validator.validate(CentralizedEvent.FirebaseEvent(values.first(), data))
    }

    companion object {
        private const val MAX_KEY_LENGTH = 40
        private const val MAX_VALUE_LENGTH = 100
    }
}
