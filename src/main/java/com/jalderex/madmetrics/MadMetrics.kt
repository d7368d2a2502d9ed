/*
 * Builds analytics events and sends them to a set of tracker providers. track starts from
 * commonParams (user ids, application, platform, one timestamp and the session id resolved from
 * it) and adds the event's own params, the joined variations and the ab tests. It then sends the
 * main provider the attributes nested under "attributes", and sends each third-party provider the
 * matcher-filtered attributes flattened into "attr_" keys. trackMarketing goes only to the
 * secondary provider, using baseParams plus the event attributes with string values normalized.
 * setUserId writes into the shared userData, which later reads of commonParams and baseParams pick
 * up, and pushes the id to every provider.
 */
package com.jalderex.madmetrics

import com.jalderex.madmetrics.events.common.Event
import com.jalderex.madmetrics.events.common.EventApplication
import com.jalderex.madmetrics.events.common.ThirdPartyEvent
import com.jalderex.madmetrics.events.consumers.marketing.MarketingEvent
import com.jalderex.madmetrics.events.consumers.marketing.ext.normalizeString
import com.jalderex.madmetrics.ext.filterByMatchers
import com.jalderex.madmetrics.ext.withVariation
import com.jalderex.madmetrics.matchers.EmailMatcher
import com.jalderex.madmetrics.model.common.ProviderEvent
import com.jalderex.madmetrics.model.common.UserData
import com.jalderex.madmetrics.providers.TrackerProvider
import com.jalderex.madmetrics.session.SessionRepository

class MadMetrics(
    var userData: UserData,
    private val eventApplication: EventApplication,
    private val mainProvider: TrackerProvider,
    private val secondaryProvider: TrackerProvider?,
    private val thirdPartyProviders: List<TrackerProvider>?
) {

    /**
     * The matchers applied to event attributes before those attributes get "attr_" keys for
     * third-party providers.
     */
    private val matchers = listOf(EmailMatcher)
    /**
     * Resolved once per MadMetrics instance from the Injection singleton and used for every
     * session_id.
     */
    private val sessionRepository: SessionRepository = Injection.INSTANCE.getSessionRepository()
    private var abTests: String? = null
    private val variations: MutableSet<String> = mutableSetOf()

    /**
     * A null or empty list returns every third-party provider unchanged; a non-empty list leaves
     * out the providers whose name is in it.
     */
    private fun filterThirdPartyProviders(excludeProviders: List<String>?): List<TrackerProvider>? {
        if (excludeProviders.isNullOrEmpty()) return thirdPartyProviders
        return thirdPartyProviders?.asSequence()?.filter { it.name !in excludeProviders }?.toList()
    }

    private fun buildEventWithAttributes(
        event: Event,
        paramsMap: MutableMap<String, Any?>
    ): ProviderEvent {
        // Attributes and extra attributes travel as one nested map; when both are null or empty,
        // no "attributes" key is added.
        event.mergedAttributes?.let { paramsMap["attributes"] = it }
        return ProviderEvent(event.name, paramsMap)
    }

    private fun buildEventWithPrefixedAttributes(
        event: Event,
        paramsMap: MutableMap<String, Any?>
    ): ProviderEvent {
        // Only attributes, not extraAttributes, reach third-party providers; for example, a kept
        // entry "city" becomes the top-level key "attr_city" next to the common params.
        event.attributes
            ?.filterByMatchers(matchers)
            ?.forEach { (key, value) -> paramsMap["attr_$key"] = value }
        return ProviderEvent(event.name, paramsMap)
    }

    private fun Set<String>.joinVariations(appendix: String?): String {
        return withVariation(appendix).joinToString(",")
    }

    fun track(event: Event, excludeProviders: List<String>? = null) {
        // True when the main provider's name is in excludeProviders; a null or empty list always
        // gives false.
        val isAllowedMainProvider: Boolean =
            !excludeProviders.isNullOrEmpty() && excludeProviders.contains(mainProvider.name)

        // commonParams builds a new map on each read, so this call owns the map and may change it.
        val paramsMap = commonParams
        paramsMap.putAll(event.toParamMap())

        if (variations.isNotEmpty()) {
            // The event's own variation_name is handed to withVariation and the result is joined
            // with commas, replacing the key; with no stored variations, the event's value stays.
            val variationName = paramsMap["variation_name"] as? String
            paramsMap["variation_name"] = variations.joinVariations(variationName)
        }
        abTests?.let { paramsMap["ab_tests"] = it }

        // A ThirdPartyEvent never reaches the main provider, whatever the exclusion list says.
        if (!isAllowedMainProvider && event !is ThirdPartyEvent)
            mainProvider.trackEvent(buildEventWithAttributes(event, paramsMap.toMutableMap()))

        // The main provider got a copy, so its "attributes" key is not in this map.
        filterThirdPartyProviders(excludeProviders)?.forEach {
            // The same paramsMap is passed for each provider, so its "attr_" keys are written once
            // per provider with the same values.
            it.trackEvent(buildEventWithPrefixedAttributes(event, paramsMap))
        }
    }

    fun trackMarketing(event: MarketingEvent) {
        // Values under these keys skip normalizeString and pass through as given.
        val exceptionStrings = listOf("currency")

        secondaryProvider?.let {
            // baseParams is rebuilt on each read; the event attributes added next override any
            // brand, vertical, customer_type or user_logged_in key they repeat.
            val paramsMap = baseParams

            paramsMap.putAll(event.attributes.orEmpty())

            val updatedParamsMap = paramsMap.mapValues {
                when (it.key) {
                    in exceptionStrings -> it.value
                    else -> when (val value = it.value) {
                        is String -> value.normalizeString()
                        else -> value
                    }
                }
            }

            // Nothing is sent when no secondary provider was given.
            it.trackEvent(ProviderEvent(event.name, updatedParamsMap))
        }
    }

    val commonParams: MutableMap<String, Any?>
        get() {
            // One timestamp feeds both device_sent_timestamp and the session lookup, so both refer
            // to the same instant.
            val diffTimestamp = currentTimeMillis()
            return mutableMapOf(
                "anonymous_id" to userData.anonymousId.orEmpty(),
                "user_id" to userData.userId.orEmpty(),
                "application" to eventApplication.signal(),
                "platform" to platformName(),
                "device_sent_timestamp" to diffTimestamp,
                "session_id" to sessionRepository.resolveSessionId(diffTimestamp)
            )
        }

    private val baseParams: MutableMap<String, Any?>
        get() {
            // A null, empty or whitespace-only user id counts as logged out.
            val loggedInChecker: Boolean = userData.userId?.isNotBlank() ?: false
            return mutableMapOf(
                "brand" to eventApplication.marketingApplicationName(),
                "vertical" to "real-estate",
                "customer_type" to "b2c",
                "user_logged_in" to loggedInChecker
            )
        }

    fun setUserId(userId: String?) {
        userData.userId = userId
        (listOf(mainProvider, secondaryProvider) + thirdPartyProviders.orEmpty()).forEach {
            it?.setUserProperty("user_id", userId)
        }
    }
}
