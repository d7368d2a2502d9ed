package com.jalderex.core.data.datasource.local.account

/**
 * The signed-in account kept on the device.
 */
interface AccountLocalRepository {
    fun getRefreshToken(): String?

    /**
     * Forgets the stored account and its tokens.
     */
    fun deleteAccount()
}
