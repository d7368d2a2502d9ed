/*
 * Reads the current access token from AccountRepository on every call; nothing is cached here.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.repository.AccountRepository

/**
 * The access token of the signed-in user, or null when nobody is signed in.
 */
class GetAccessTokenInteractor(private val accountRepository: AccountRepository) {
    fun execute(): String? = accountRepository.getAccessToken()
}
