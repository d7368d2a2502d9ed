/*
 * Signs in with a Facebook access token by delegating to AccountRepository.loginFacebook and
 * returning its session Observable untouched.
 */
package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.repository.AccountRepository
import io.reactivex.Observable

class LoginFacebookInteractor(private val accountRepository: AccountRepository) {
    fun execute(accessToken: String): Observable<SessionResponse> = accountRepository.loginFacebook(accessToken)
}
