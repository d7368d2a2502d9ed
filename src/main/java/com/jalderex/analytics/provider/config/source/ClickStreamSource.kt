/*
 * Builds the endpoint URL from the host app's base URL and the product's path segment.
 */
package com.jalderex.analytics.provider.config.source

/**
 * The ClickStream backend. Its base URL is a setting of the host app; each product posts under its
 * own path, for example "<baseUrl>/vivareal/".
 */
class ClickStreamSource(
    private val product: Product,
    private val baseUrl: String
) : Source {
    /**
     * Trailing slashes are trimmed first, so a base of "a/" and a base of "a" both give
     * "a/<value>/" with exactly one separator.
     */
    override fun apiURL(environment: Environment): String =
        "${baseUrl.trimEnd('/')}/${product.value}/"
}
