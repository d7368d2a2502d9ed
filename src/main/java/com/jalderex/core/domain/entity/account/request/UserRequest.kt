package com.jalderex.core.domain.entity.account.request

/**
 * A new e-mail account.
 */
data class UserRequest(
    val name: String?,
    val email: String?,
    val password: String?,
    val privacyTermsOptIn: PrivacyTermsOptIn
)
