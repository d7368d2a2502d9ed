/*
 * Sends tracked events to the click-stream analytics backend. Construction builds one
 * AnalyticsProvider that stores its data under the app's files directory and is configured for the
 * production environment, the given app version and a base URL read from resources. trackEvent
 * then hands each event's parameter map to it.
 */
package com.project.vivareal.analytics.providers

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalderex.analytics.provider.AnalyticsProvider
import com.jalderex.analytics.provider.config.Config
import com.jalderex.analytics.provider.config.report.CrashReporter
import com.jalderex.analytics.provider.config.source.ClickStreamSource
import com.jalderex.analytics.provider.config.source.Environment
import com.jalderex.analytics.provider.config.source.Product
import com.jalderex.madmetrics.model.common.ProviderEvent
import com.jalderex.madmetrics.providers.TrackerProvider
import com.project.vivareal.R

class ClickStreamProvider(
    context: Context,
    version: String
) : TrackerProvider {

    private val providerName: String = Provider.CLICKSTREAM_PROVIDER.getProviderName()
    private val analyticsProvider = AnalyticsProvider(
        context.filesDir.path,
        Config.Builder(ClickStreamSource(Product.VIVAREAL, context.getString(R.string.clickstream_base_url)))
            .withEnvironment(Environment.PROD)
            .withAppVersion(version)
            .withAppName("vivareal")
            .withTimebox(15)
            .withCrashReporter(object : CrashReporter {
                // Exceptions raised inside the click-stream library are recorded in Crashlytics as
                // non-fatal reports.
                override fun logException(throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }).build()
    )

    /**
     * Only the parameter map is forwarded; the event name is not passed on separately.
     */
    override fun trackEvent(event: ProviderEvent) {
        analyticsProvider.logEvent(event.params)
    }

    override fun setUserProperty(key: String, s: String?) {}

    override fun getName() = providerName
}
