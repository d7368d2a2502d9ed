package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.account.response.SessionResponse

/**
 * The user's account on the account API, with its session kept on the device.
 */
interface AccountRepository {
    /**
     * Trades the stored refresh token for a new session and stores it; null when that fails.
     * Blocking: it runs on the HTTP client's thread.
     */
    fun refreshToken(): SessionResponse?
}
