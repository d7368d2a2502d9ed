/*
 * Holds three email strings, any of which may be null independently.
 */
package com.jalderex.core.domain.entity.listing

data class Emails(
    val billing: String?,
    val primary: String?,
    val shipping: String?
)
