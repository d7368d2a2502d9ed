/*
 * Maps an environment to the base URL that events are posted to.
 */
package com.jalderex.analytics.provider.config.source

/**
 * Where the events of one environment are sent.
 */
interface Source {
    fun apiURL(environment: Environment): String
}
