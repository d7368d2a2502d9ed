/*
 * Products, each carrying the path segment its events are posted under.
 */
package com.jalderex.analytics.provider.config.source

enum class Product(val value: String) {
    VIVAREAL("vivareal")
}
