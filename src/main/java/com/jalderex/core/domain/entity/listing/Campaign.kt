/*
 * Bundles an id, an active flag, campaign and stamp strings, and image strings.
 */
package com.jalderex.core.domain.entity.listing

data class Campaign(
    val id: String,
    val active: Boolean,
    val campaign: String,
    val stamp: String,
    val images: List<String>
)
