/*
 * Declares device storage for the session's tokens and the user's profile. The getters are
 * nullable, so callers must handle a missing session or profile.
 */
package com.jalderex.core.data.datasource.local.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse

/**
 * The signed-in account kept on the device.
 */
interface AccountLocalRepository {
    fun getRefreshToken(): String?

    fun getAccessToken(): String?

    fun saveSession(session: SessionResponse)

    fun getProfile(): UserResponse?

    fun saveProfile(profile: UserResponse)

    /**
     * Forgets the stored account and its tokens.
     */
    fun deleteAccount()
}
