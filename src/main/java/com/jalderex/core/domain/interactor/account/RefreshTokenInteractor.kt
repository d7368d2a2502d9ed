/*
 * Blocks until AccountRepository.refreshToken returns, then gives back the new session, or null
 * when it gives null.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository

class RefreshTokenInteractor(private val accountRepository: AccountRepository) {
    fun execute(): SessionResponse? = accountRepository.refreshToken()
}
