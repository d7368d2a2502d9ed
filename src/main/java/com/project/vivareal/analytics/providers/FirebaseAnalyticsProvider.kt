/*
 * Tracks events either through the analytics SDK contract or directly to Firebase Analytics. A
 * remote-config flag is checked on every event and, together with the page name parameter, picks
 * the route. The direct route trims and stringifies the parameters and normalises the event name
 * first. User properties always go straight to Firebase.
 */
package com.project.vivareal.analytics.providers

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalderex.madmetrics.model.common.ProviderEvent
import com.jalderex.madmetrics.model.consumers.model.PageName
import com.jalderex.madmetrics.providers.TrackerProvider
import com.brimeria.analytics.contract.AnalyticsContract
import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.project.vivareal.analytics.ext.toBundle
import com.project.vivareal.analytics.ext.toStringMap
import com.project.vivareal.remoteconfig.common.RemoteConfigKeys
import com.project.vivareal.remoteconfig.provider.RemoteConfigProvider

class FirebaseAnalyticsProvider(
    private val context: Context,
    private val analyticsContract: AnalyticsContract,
    private val remoteConfig: RemoteConfigProvider
) : TrackerProvider {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private val providerName: String = Provider.FIREBASE_ANALYTICS_PROVIDER.getProviderName()

    override fun trackEvent(event: ProviderEvent) {
        // Only the first 25 parameters are kept
        val params = event.limitedParams(40, 100)
            .entries
            .take(25)
            .associate { it.key to it.value }
            .toStringMap()

        // Spaces become underscores, so "search result" is logged as "search_result".
        val eventName = event.name
            .let { if (it != "screen_view") it else "screen_view" }
            .replace(" ", "_")

        // Only when the flag is on and attr_page_name equals the Discover page value does the
        // event take the SDK route, with its raw name and the untrimmed event.params. Every other
        // event uses the trimmed, stringified bundle.
        when {
            remoteConfig.cachedValues()
                .isEnabled(RemoteConfigKeys.ANALYTICS_SDK_ENABLED) && event.params["attr_page_name"] == PageName.DISCOVER.value -> {
                analyticsContract.sendEvent(
                    AnalyticsEvent(
                        event.name,
                        event.params
                    )
                )
            }
            else -> firebaseAnalytics.logEvent(eventName, params.toBundle())
        }
    }

    /**
     * "user_id" is stored as Firebase's user ID rather than as a user property; every other key is
     * passed through unchanged.
     */
    override fun setUserProperty(key: String, s: String?) = when (key) {
        "user_id" -> firebaseAnalytics.setUserId(s)
        else -> firebaseAnalytics.setUserProperty(key, s)
    }

    override fun getName() = providerName

    companion object
}
