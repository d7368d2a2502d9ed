/*
 * Builds the analytics stack once, on construction, from a files directory and a Config. It plants
 * the loggers, then builds file-backed map storage, a LocalStore over it, a Retrofit-backed
 * clickstream data source and the core with a Timer. logEvent hands each event map straight to the
 * core.
 */
package com.jalderex.analytics.provider

import com.jalderex.analytics.provider.config.Config
import com.jalderex.analytics.provider.config.report.CrashReportingTree
import com.jalderex.analytics.provider.core.AnalyticsCore
import com.jalderex.analytics.provider.core.Timer
import com.jalderex.analytics.provider.data.local.MapFileStorage
import com.jalderex.analytics.provider.data.local.storage.FileStorageImpl
import com.jalderex.analytics.provider.data.repository.ClickstreamDataSource
import com.jalderex.analytics.provider.data.service.RetrofitClient
import com.jalderex.analytics.provider.data.store.LocalStore
import timber.log.Timber

class AnalyticsProvider(filesDirPath: String, config: Config) {

    private val analyticsCore: AnalyticsCore

    init {
        // Runs before storage and network objects are built, so the trees are already planted when
        // they are constructed.
        initLogger(config)

        val storage = MapFileStorage(
            FileStorageImpl(filesDirPath),
            config.serializer,
            config.crashReporter
        )

        // The same LocalStore instance goes to both the data source and the core, so they share
        // stored state.
        val localStore = LocalStore(storage)
        val clickStreamDataSource = ClickstreamDataSource(
            RetrofitClient(config).apiService,
            localStore,
            config
        )
        analyticsCore = AnalyticsCore(
            clickStreamDataSource,
            localStore,
            config,
            Timer()
        )
    }

    private fun initLogger(config: Config) {
        val trees = mutableListOf<Timber.Tree>(
            CrashReportingTree(crashReporter = config.crashReporter)
        )

        // The crash-reporting tree is always planted; DebugTree is added only in debug mode.
        if (config.debugModeOn) {
            trees.add(Timber.DebugTree())
        }

        // Timber's forest is process-wide, so every new AnalyticsProvider plants these trees
        // again.
        Timber.plant(*trees.toTypedArray())
    }

    fun logEvent(event: Map<String, Any?>) {
        analyticsCore.logEvent(event)
    }
}
