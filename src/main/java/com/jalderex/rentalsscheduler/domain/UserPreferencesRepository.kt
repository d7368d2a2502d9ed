/*
 * Reads and saves UserInfo, and reports whether a user is logged in.
 */
package com.jalderex.rentalsscheduler.domain

import com.jalderex.rentalsscheduler.models.UserInfo

interface UserPreferencesRepository {
    fun getUserInfo(): UserInfo

    fun isLogged(): Boolean

    fun saveUserInfo(user: UserInfo)
}
