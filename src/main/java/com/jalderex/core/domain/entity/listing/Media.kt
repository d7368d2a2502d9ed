/*
 * Describes one media entry by its status, type and url strings.
 */
package com.jalderex.core.domain.entity.listing

data class Media(
    val status: String,
    val type: String,
    val url: String
)
