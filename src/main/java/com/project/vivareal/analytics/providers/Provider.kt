/*
 * Maps each analytics provider to the string id used to leave it out of a tracked event.
 */
package com.project.vivareal.analytics.providers

/**
 * The names that MadMetrics' exclude lists use for the app's providers.
 */
enum class Provider(private val providerName: String) {
    CLICKSTREAM_PROVIDER("clickstream"),
    FIREBASE_ANALYTICS_PROVIDER("firebase_analytics");

    fun getProviderName() = providerName
}
