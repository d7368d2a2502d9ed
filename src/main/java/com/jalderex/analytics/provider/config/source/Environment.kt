/*
 * The environments a Source can build URLs for; PROD is the only one.
 */
package com.jalderex.analytics.provider.config.source

enum class Environment {
    PROD
}
