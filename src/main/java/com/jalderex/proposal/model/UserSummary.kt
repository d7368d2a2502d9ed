/*
 * A short tenant summary: household, pet flag and free text.
 */
package com.jalderex.proposal.model

data class UserSummary(
    val liveWith: String,
    val hasPet: Boolean,
    val about: String,
)
