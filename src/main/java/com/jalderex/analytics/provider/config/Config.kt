/*
 * Holds immutable analytics settings, which can be created only through Builder. Builder starts
 * from defaults, checks numeric limits as they are set and normalises the name and version
 * strings. build() fills a missing crash reporter with AndroidLogger and a missing serializer with
 * JacksonSerializer. baseUrl is resolved from the source for the chosen environment.
 */
package com.jalderex.analytics.provider.config

import com.jalderex.analytics.provider.config.report.AndroidLogger
import com.jalderex.analytics.provider.config.report.CrashReporter
import com.jalderex.analytics.provider.config.source.Environment
import com.jalderex.analytics.provider.config.source.Source
import com.jalderex.analytics.provider.data.local.serializer.JacksonSerializer
import com.jalderex.analytics.provider.data.local.serializer.Serializer
import com.jalderex.analytics.provider.model.EventData
import java.util.Locale

class Config private constructor(
    val maxStoredEvents: Int,
    val maxConcurrentCalls: Int,
    val timebox: Int,
    val sendEventsRealTime: Boolean,
    val debugModeOn: Boolean,
    val environment: Environment,
    val crashReporter: CrashReporter,
    val serializer: Serializer<EventData>,
    val source: Source,
    val appName: String? = null,
    val appVersion: String? = null
) {

    class Builder(private val source: Source) {
        private var appName: String? = null
        private var appVersion: String? = null
        /**
         * maxStoredEvents has no builder method, so every Config gets 300.
         */
        private var maxStoredEvents = 300
        private var maxConcurrentCalls = 10
        private var timebox = 15
        private var sendEventsRealTime = false
        private var debugModeOn = false
        private var environment = Environment.PROD
        private var crashReporter: CrashReporter? = null
        private var serializer: Serializer<EventData>? = null

        fun withTimebox(timebox: Int): Builder {
            // Values below 1 throw IllegalArgumentException, and 1 itself is accepted. The same
            // applies to maxConcurrentCalls below.
            require(timebox >= 1) { "The timebox value should be greater than 1" }
            this.timebox = timebox
            return this
        }

        fun withMaxConcurrentCalls(maxConcurrentCalls: Int): Builder {
            require(maxConcurrentCalls >= 1) { "The max value should be greater than 1" }
            this.maxConcurrentCalls = maxConcurrentCalls
            return this
        }

        /**
         * Real-time sending can be set only here, together with debug mode. Calling this again
         * without an argument resets sendEventsRealTime to false.
         */
        fun debugModeOn(sendEventsRealTime: Boolean = false): Builder {
            this.sendEventsRealTime = sendEventsRealTime
            this.debugModeOn = true
            return this
        }

        fun withEnvironment(environment: Environment): Builder {
            this.environment = environment
            return this
        }

        fun withCrashReporter(crashReporter: CrashReporter): Builder {
            this.crashReporter = crashReporter
            return this
        }

        fun withSerializer(serializer: Serializer<EventData>): Builder {
            this.serializer = serializer
            return this
        }

        fun withAppName(name: String): Builder {
            // Locale.ROOT keeps the lowercasing independent of the device locale. Only spaces are
            // replaced, so "My App" becomes "my-app" and tabs stay as they are.
            this.appName = name.lowercase(Locale.ROOT).replace(" ", "-")
            return this
        }

        fun withAppVersion(version: String): Builder {
            this.appVersion = version.lowercase(Locale.ROOT).replace(" ", "-")
            return this
        }

        /**
         * Each call creates a new Config, and a fresh default reporter or serializer when none was
         * given, so configs built from one builder do not share default instances.
         */
        fun build(): Config = Config(
            maxStoredEvents = maxStoredEvents,
            maxConcurrentCalls = maxConcurrentCalls,
            timebox = timebox,
            sendEventsRealTime = sendEventsRealTime,
            debugModeOn = debugModeOn,
            environment = environment,
            crashReporter = crashReporter ?: AndroidLogger(),
            serializer = serializer ?: JacksonSerializer(),
            source = source,
            appName = appName,
            appVersion = appVersion
        )
    }

    /**
     * Has no backing field, so source.apiURL is called again on every read.
     */
    val baseUrl get() = source.apiURL(environment)

}
