package com.jalderex.core.domain.entity.account.request

/**
 * The user's answer to the privacy terms of the given version.
 */
data class PrivacyTermsOptIn(
    val accepted: Boolean,
    val version: String
)
