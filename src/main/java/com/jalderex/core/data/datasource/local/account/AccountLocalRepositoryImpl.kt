/*
 * Keeps the tokens as plain strings and the profile as Gson JSON in SharedPreferences. Writes use
 * apply, so each edit is visible in memory at once and reaches disk later.
 */
package com.jalderex.core.data.datasource.local.account

import android.content.SharedPreferences
import com.google.gson.Gson
import com.jalderex.core.data.repository.FacebookSocialRepositoryImpl
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse

/**
 * Tokens and profile in the app's preferences; deleting the account also ends the Facebook login.
 */
class AccountLocalRepositoryImpl(
    private val preferences: SharedPreferences,
    private val facebookSocialRepository: FacebookSocialRepositoryImpl
) : AccountLocalRepository {

    override fun getRefreshToken(): String? = preferences.getString(KEY_REFRESH_TOKEN, null)

    override fun getAccessToken(): String? = preferences.getString(KEY_ACCESS_TOKEN, null)

    override fun saveSession(session: SessionResponse) {
        // Both tokens go in one edit, so readers see either both new values or both old ones.
        preferences.edit()
            .putString(KEY_ACCESS_TOKEN, session.accessToken)
            .putString(KEY_REFRESH_TOKEN, session.refreshToken)
            .apply()
    }

    /**
     * A new Gson parses the stored JSON, and the result is null when nothing is stored under the
     * key.
     */
    override fun getProfile(): UserResponse? =
        preferences.getString(KEY_PROFILE, null)?.let { Gson().fromJson(it, UserResponse::class.java) }

    override fun saveProfile(profile: UserResponse) {
        preferences.edit().putString(KEY_PROFILE, Gson().toJson(profile)).apply()
    }

    override fun deleteAccount() {
        // All three keys are removed in one edit before the Facebook logout runs.
        preferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).remove(KEY_PROFILE).apply()
        // runCatching drops any error from the Facebook logout, so the method still completes
        // after the local removal.
        runCatching { facebookSocialRepository.logout() }
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "account_access_token"
        private const val KEY_REFRESH_TOKEN = "account_refresh_token"
        private const val KEY_PROFILE = "account_profile"
    }
}
