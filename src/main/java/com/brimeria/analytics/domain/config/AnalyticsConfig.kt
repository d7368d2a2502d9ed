/*
 * Process-wide SDK settings held in a singleton.
 */
package com.brimeria.analytics.domain.config

/**
 * SDK settings. The Lurker debugger URL is off (null) unless the host sets it.
 */
object AnalyticsConfig {
    const val tag = "AnalyticsSdk"
    const val maxWorkerAttempts = 5

    /**
     * Volatile, so a URL set on one thread is seen by reads on any other thread.
     */
    @Volatile
    private var lurkerDebugUrl: String? = null

    fun getLurkerDebugUrl(): String? = lurkerDebugUrl

    fun setLurkerDebugUrl(url: String?) {
        lurkerDebugUrl = url
    }
}
