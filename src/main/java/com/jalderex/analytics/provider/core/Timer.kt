/*
 * Runs one action repeatedly on a single-thread scheduler, with a fixed delay between runs. start
 * replaces any schedule already running. Both members are synchronized, so start and stop cannot
 * interleave.
 */
package com.jalderex.analytics.provider.core

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs an action every period on its own daemon thread, until stopped.
 */
class Timer {
    private var executor: ScheduledExecutorService? = null

    @Synchronized
    fun start(periodSeconds: Int, action: () -> Unit) {
        stop()
        // A daemon thread does not keep the JVM alive on its own.
        executor = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "clickstream-timer").apply { isDaemon = true }
        }.apply {
            // The first run also waits a full period. A period of zero or less makes
            // scheduleWithFixedDelay throw IllegalArgumentException, and an action that throws
            // stops all later runs.
            scheduleWithFixedDelay(action, periodSeconds.toLong(), periodSeconds.toLong(), TimeUnit.SECONDS)
        }
    }

    @Synchronized
    fun stop() {
        executor?.shutdownNow()
        executor = null
    }
}
