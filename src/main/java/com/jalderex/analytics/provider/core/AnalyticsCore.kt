/*
 * Buffers logged events in the local store and hands them to the data source in flushes. The timer
 * flushes every timebox seconds, and logEvent flushes when real-time mode is on or the store is
 * full. A mutex runs one flush at a time. Errors from either path go to the configured crash
 * reporter, not to the caller.
 */
package com.jalderex.analytics.provider.core

import com.jalderex.analytics.provider.config.Config
import com.jalderex.analytics.provider.data.repository.ClickstreamDataSource
import com.jalderex.analytics.provider.data.store.LocalStore
import com.jalderex.analytics.provider.model.EventData
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every event is stored first. The stored events are sent once per timebox (in seconds), at
 * once when the store reaches maxStoredEvents, and right away in real-time mode.
 */
class AnalyticsCore(
    private val dataSource: ClickstreamDataSource,
    private val store: LocalStore,
    private val config: Config,
    private val timer: Timer
) {
    private val sending = Mutex()
    /**
     * The SupervisorJob keeps one failed flush from cancelling the scope, so later flushes can
     * still launch.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> config.crashReporter.logException(e) }
    )

    init {
        timer.start(config.timebox) {
            // The timer thread blocks until the flush ends, and fixed-delay scheduling counts the
            // next tick from then, so timer flushes never overlap one another.
            runBlocking {
                try {
                    flush()
                } catch (e: Exception) {
                    config.crashReporter.logException(e)
                }
            }
        }
    }

    fun logEvent(event: Map<String, Any?>) {
        store.save(EventData(UUID.randomUUID().toString(), event))
        // Every event logged past the limit launches another flush. With maxStoredEvents 50 and a
        // flush still running, events 51 and 52 each launch one, and the mutex queues them.
        if (config.sendEventsRealTime || store.count() >= config.maxStoredEvents) {
            scope.launch { flush() }
        }
    }

    // One flush at a time, so an event is never in two requests.
    private suspend fun flush() = sending.withLock { dataSource.sendStoredEvents() }
}
