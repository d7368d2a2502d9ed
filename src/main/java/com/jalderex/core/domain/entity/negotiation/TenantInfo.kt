/*
 * Describes a household by counts of adults, children and pets, plus free-text notes.
 */
package com.jalderex.core.domain.entity.negotiation

data class TenantInfo(
    val adults: Long,
    val children: Long,
    val liveWith: String,
    val pets: Long,
    val petsDescription: String,
    val selfCommentary: String
)
