/*
 * Carries three non-null strings: an IP address, an origin and a user agent.
 */
package com.jalderex.core.domain.entity.deleteaccount

data class DeleteAccountBody(
    val ip: String,
    val origin: String,
    val userAgent: String
)
